package com.tormetor.android.stocks.onboarding.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.analytics.events.OnboardingCloseDisclaimerOpened
import app.databinding.CloseDisclaimerDialogBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler

/**
 * The "are you sure you want to leave" dialog of the onboarding screens. It cannot be cancelled and
 * tracks an opened event each time its view is created. Built by the fragment factory with its
 * analytics manager and guest-mode handler; its arguments hold the [GuestModeHandlerViewState]
 * under "CloseDisclaimerViewState".
 */
class CloseDisclaimerDialogFragment(
    val analyticsManager: AnalyticsManager,
    val guestModeHandler: GuestModeHandler
) : DialogFragment(R.layout.fragment_close_disclosure_dialog) {

    val viewModel: CloseDisclaimerDialogViewModel by viewModels()

    override fun getTheme(): Int = R.style.Widget_AppTheme_RoundedDialog

    /**
     * Runs after super.onStart so the dialog window exists: wraps the content and centres it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = view.getTag(R.id.dataBinding) as? CloseDisclaimerDialogBinding
            ?: CloseDisclaimerDialogBinding(view)
        binding.mViewModel = viewModel
        // The user cannot close the dialog by pressing back or tapping outside it.
        isCancelable = false
        // Scoped to the view's lifecycle, so a recreated view observes again.
        viewModel.observableState.observe(viewLifecycleOwner, CloseDisclaimerDialogStateObserver(this))
        // Sent on every onViewCreated, so a recreated view records the event again.
        analyticsManager.setScreenListener(OnboardingCloseDisclaimerOpened())
    }
}
