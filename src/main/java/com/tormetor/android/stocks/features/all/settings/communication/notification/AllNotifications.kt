/*
 * State for the all-notifications setting row, which is enabled unless stated otherwise.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

data class AllNotifications(
    override val isChecked: Boolean,
    override val isEnabled: Boolean = true,

    override val name: String
) : NotificationSettingState()
