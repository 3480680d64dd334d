/*
 * Adapter that shows a list of NotificationSettingState rows through one view-binding delegate.
 * The delegate is built from a binding factory, a matcher, a setup step and an inflater.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import app.binding.NotificationSettingsBaseBinding

/**
 * viewModel is public, and the setup step is handed this adapter instance.
 */
class NotificationSettingsAdapter(
    val viewModel:
        NotificationSettingsViewModel
) : ListDelegationAdapter<List<NotificationSettingState>>() {

    /**
     * The delegate is added once, at construction time.
     */
    init {
        // Registers the view-binding delegate for the notification channel rows
        delegatesManager.addDelegate(
            DslViewBindingListAdapterDelegate<NotificationSettingState, NotificationSettingState, NotificationSettingsBaseBinding>(
                NotificationChannelBindingFactory,
                NotificationChannelMatcher(),
                NotificationChannelSetup(this),
                NotificationChannelInflater
            )
        )
    }
}
