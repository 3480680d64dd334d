/*
 * Reacts to each state the close disclaimer dialog posts. A Dismiss state logs the continue event
 * and closes the dialog. Every other state logs the leave event, runs its own action on the
 * hosting activity, and then closes the dialog.
 */
package com.tormetor.android.stocks.onboarding.dialog

import app.analytics.events.OnboardingCloseDisclaimerContinueTapped
import app.analytics.events.OnboardingCloseDisclaimerLeaveTapped
import androidx.appcompat.app.AppCompatActivity

class CloseDisclaimerDialogStateObserver(private val fragment: CloseDisclaimerDialogFragment) :
    androidx.lifecycle.Observer<CloseDisclaimerDialogState> {

    override fun onChanged(value: CloseDisclaimerDialogState) = handle(value)

    private fun handle(state: CloseDisclaimerDialogState): Unit = when (state) {
        is CloseDisclaimerDialogState.Dismiss -> {
            fragment.analyticsManager.setScreenListener(OnboardingCloseDisclaimerContinueTapped())
            fragment.dismiss()
        }
        else -> {
            fragment.analyticsManager.setScreenListener(OnboardingCloseDisclaimerLeaveTapped())
            when (state) {
                is CloseDisclaimerDialogState.GuestMode -> {
                    // Throws ClassCastException if the host activity is not an AppCompatActivity.
                    val activity = fragment.requireActivity() as AppCompatActivity
                    val dialogState = state
                    // Removed before the back press is dispatched below, so this callback no
                    // longer intercepts that press.
                    dialogState.onBackPressedCallback?.remove()
                    // A bound reference to defaultBack, or null when the state carries no default
                    // callback.
                    val finalBackAction = dialogState.defaultBack?.let { it::defaultBack }
                    fragment.guestModeHandler.setupBackPressed(activity, finalBackAction)
                    // Dispatched only after setupBackPressed has run, so anything that call
                    // registered can receive this press.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                is CloseDisclaimerDialogState.DefaultBack -> state.defaultBack.defaultBack()
                is CloseDisclaimerDialogState.Finish -> fragment.requireActivity().finish()
                CloseDisclaimerDialogState.Dismiss -> {
                    // no-op
                }
            }

            // Runs after every non-Dismiss action, so the dialog closes whichever outcome was
            // chosen.
            fragment.dismiss()
        }
    }
}
