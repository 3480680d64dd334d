package com.tormetor.android.stocks.features.all.settings.communication.notification;

/**
 * One notification setting as shown: a name plus independent enabled and checked flags.
 */
public abstract class NotificationSettingState {

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract boolean isChecked();
}
