/*
 * Handles a back press on an onboarding step. It builds a back action that either moves to the
 * previous step or broadcasts a request to close onboarding. That action then goes to a
 * close-disclaimer dialog when the flag is on; otherwise it goes to the step's guest mode handler,
 * or runs directly.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.features.all.product.hasPreviousLink
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.widget.compose.findHostActivity
import kotlinx.coroutines.launch

class DefaultBackHandler(
    private val context: Context,
    private val viewModel: OnboardingNavHostViewModel
) : (CurrentStepConfiguration) -> Unit {
    override fun invoke(stepConfiguration: CurrentStepConfiguration) {
        // Without a host activity, neither the dialog nor the guest mode handler can be shown, so
        // the press is dropped.
        val activity = context.findHostActivity() ?: return

        // Kept as a lambda so the dialog or guest mode handler decides whether and when it runs.
        val back: () -> Unit = {
            if (stepConfiguration.step.hasPreviousLink()) {
                viewModel.viewModelScope.launch {
                    viewModel.navigateToPreviousStep(stepConfiguration.step, context)
                }
            } else {
                // No previous step: ask the host to close the onboarding flow
                context.sendBroadcast(Intent().apply {
                    // Setting the package keeps the broadcast inside this app.
                    `package` = context.packageName
                    action = "finish_onboarding"
                })
            }
        }

        with(viewModel.closeDisclaimerHandler) {
            when {
                // With the flag off, back() runs directly only when the safe call yields null, as
                // with no guest mode handler.
                featureFlagProvider.isEnabled(FeatureFlag.AbFlag.DISCLAIMER_ON_CLOSE) -> showCloseDisclaimerDialog(
                    activity,
                    stepConfiguration.guestModeHandler,
                    back,
                    null
                )

                else -> stepConfiguration.guestModeHandler?.onBackPressed(activity, back) ?: back()
            }
        }
    }
}
