package com.tormetor.android.stocks.features.all.settings.communication.notification

import bindingdelegate.BindingAdapterDelegate
import delegateadapter.DelegatingAdapter

class NotificationSettingsAdapter(
    val viewModel:
        NotificationSettingsViewModel
) : DelegatingAdapter() {

    /**
     * The third argument receives this adapter instance, so the registered delegate can reach it
     * and its public viewModel.
     */
    init {
        // Registers the view-binding delegate for the notification channel rows
        delegates.addDelegate(
            BindingAdapterDelegate(
                `NotificationSettingsAdapter$notificationChannelsAdapterDelegate$1`.INSTANCE,
                `NotificationSettingsAdapter$notificationChannelsAdapterDelegate$$inlined$adapterDelegateViewBinding$default$1`(),
                `NotificationSettingsAdapter$notificationChannelsAdapterDelegate$2`(this),
                `NotificationSettingsAdapter$notificationChannelsAdapterDelegate$$inlined$adapterDelegateViewBinding$default$2`.INSTANCE
            )
        )
    }
}
