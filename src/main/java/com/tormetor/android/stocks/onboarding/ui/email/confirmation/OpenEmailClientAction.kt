/*
 * Click action that launches the e-mail app chooser and then reports the tap through the view
 * model's analytics manager.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import app.analytics.events.OnboardingEmailConfirmationOpenClientTapped
import android.content.Context
import app.intents.IntentUtils

internal class OpenEmailClientAction(
    private val context: Context,
    private val viewModel: EmailConfirmationViewModel,
) : () -> Unit {
    override fun invoke() {
        IntentUtils.openEmailChooser(context)
        // A new event object is created on each tap and handed over only after the chooser call
        // returns.
        viewModel.analyticsManager.setScreenListener(
            OnboardingEmailConfirmationOpenClientTapped()
        )
    }
}
