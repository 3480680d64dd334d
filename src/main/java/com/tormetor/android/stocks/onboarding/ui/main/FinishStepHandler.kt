/*
 * Launches the view model's next-step navigation for the given step in the view model's scope. The
 * trailing let discards the Job, so invoke returns Unit as the function type requires.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import kotlinx.coroutines.launch

class FinishStepHandler(
    private val viewModel: OnboardingNavHostViewModel,
    private val context: Context
) : (StepDescription<*, *>?) -> Unit {
    override fun invoke(currentStep: StepDescription<*, *>?) = viewModel.viewModelScope.launch {
        viewModel.navigateToNextStep(currentStep, context)
    }.let { }
}
