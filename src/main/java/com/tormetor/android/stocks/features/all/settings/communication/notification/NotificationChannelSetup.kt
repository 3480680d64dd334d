/*
 * Configures a channel row holder so that every bind pushes the current NotificationSettingState
 * item and the adapter's view model into the row binding, then applies the binding at once.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

import app.binding.NotificationSettingsBaseBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** Binds the [NotificationSettingState] item and the view model to the channel row */
internal class NotificationChannelSetup(private val section: NotificationSettingsAdapter) :
    (AdapterDelegateViewBindingViewHolder<NotificationSettingState, NotificationSettingsBaseBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<NotificationSettingState, NotificationSettingsBaseBinding>) {
        // The bind block runs on each bind, so the item is read again when a recycled holder gets
        // a new position.
        adapterDelegateViewBinding.bind { _ ->
            adapterDelegateViewBinding
                .binding
                .notificationSettings = adapterDelegateViewBinding.item
            // Every row gets the same view model, the one held by the adapter passed to the
            // constructor.
            adapterDelegateViewBinding.binding.setViewModel(this@NotificationChannelSetup.section.viewModel)

            // Applies the new values now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            adapterDelegateViewBinding
                .binding
                .executePendingBindings()
        }
    }
}
