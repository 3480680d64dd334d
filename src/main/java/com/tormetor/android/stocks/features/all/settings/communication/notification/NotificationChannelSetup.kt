package com.tormetor.android.stocks.features.all.settings.communication.notification

import app.binding.NotificationSettingsBaseBinding

/** Binds the [NotificationSettingState] item and the view model to the channel row */
internal class NotificationChannelSetup(private val section: NotificationSettingsAdapter) :
    (sh.a<NotificationSettingState, NotificationSettingsBaseBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: sh.a<NotificationSettingState, NotificationSettingsBaseBinding>) {
        adapterDelegateViewBinding.a { _ ->
            adapterDelegateViewBinding
                .c
                .notificationSettings = adapterDelegateViewBinding.b()
            adapterDelegateViewBinding.c.setViewModel(this@NotificationChannelSetup.section.viewModel)

            // Applies the new item right away so a recycled row never draws the previous item's
            // state.
            adapterDelegateViewBinding
                .c
                .executePendingBindings()
        }
    }
}
