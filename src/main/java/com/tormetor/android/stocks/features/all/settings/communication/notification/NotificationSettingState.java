package com.tormetor.android.stocks.features.all.settings.communication.notification;

/**
 * One notification setting as shown: a title plus independent enabled and visible flags.
 */
public abstract class NotificationSettingState {

    public abstract String getTitle();

    public abstract boolean isEnabled();

    public abstract boolean isVisible();
}
