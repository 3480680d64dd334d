/*
 * Builds the view binding for one notification channel row by inflating its layout into the given
 * parent and wrapping the view as the shared base binding type.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.NotificationSettingBinding
import app.binding.NotificationSettingsBaseBinding
import com.tormetor.android.stocks.R

internal object NotificationChannelBindingFactory : (LayoutInflater, ViewGroup) -> NotificationSettingsBaseBinding {
    /**
     * attachToRoot is false: the parent only supplies layout params, and the list attaches the row
     * itself.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): NotificationSettingsBaseBinding =
        NotificationSettingBinding(layoutInflater.inflate(R.layout.layout_notification_channel, viewGroup, false))
}
