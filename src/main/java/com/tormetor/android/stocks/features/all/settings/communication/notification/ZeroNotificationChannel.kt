/*
 * Setting state for one notification channel, which carries its id alongside the name and the
 * checked and enabled flags.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

data class ZeroNotificationChannel(
    val id: String,
    override val name: String,

    override val isChecked: Boolean,
    override val isEnabled: Boolean
) : NotificationSettingState()
