/*
 * Builds the tool's body from the padding it receives and a set of State holders. Every call reads
 * the current value of each state, so the steps list is drawn from the latest link, loading,
 * auto-run, created, debug and error values, with the view model itself passed as the steps
 * callback.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink

class OnboardingToolBodyContent(
    private val viewModel: OnboardingToolViewModel,
    private val currentStepLinks: State<List<OnboardingStepLink?>>,
    private val isLoading: State<Boolean>,
    private val isAutoRunning: State<Boolean>,
    private val isCreated: State<Boolean>,
    private val debugState: State<OnboardingDebugState>,
    private val error: State<String>
): Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer?, p3: Int) {
        // The incoming padding becomes the modifier, so the steps are inset by what the caller
        // supplies; both flag arguments are fixed constants.
        onboardingSteps(
            viewModel,
            currentStepLinks.value,
            isLoading.value,
            isAutoRunning.value,
            isCreated.value,
            debugState.value,
            error.value,
            Modifier.padding(p1),
            p2,
            262216,
            0
        )
    }
}
