package com.tormetor.android.stocks.features.all.settings.communication.notification

/**
 * One notification setting as shown: its name, whether it is on, and whether it can be changed.
 */
abstract class NotificationSettingState {
    abstract val name: String

    abstract val isChecked: Boolean

    abstract val isEnabled: Boolean
}
