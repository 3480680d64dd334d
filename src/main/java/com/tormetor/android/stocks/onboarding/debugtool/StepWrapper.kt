/*
 * Wraps Step as a plain composable lambda. It stores the ColumnScope and, on each invoke, calls
 * Step inside it with the callback, step link, loading flag and auto-run data.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink

internal class StepWrapper(
    private val scope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val link: OnboardingStepLink,
    private val isLoading: Boolean,
    private val autoRunData: OnboardingAutoRunData,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // These arguments are positional, so their order here must match Step's parameter
            // order.
            Step(stepSubmitter, link, isLoading, autoRunData)
        }
    }
}
