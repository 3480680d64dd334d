/*
 * Fixes one set of link, loading, auto-run, created, debug and error values at construction and
 * draws onboardingSteps from them on every call, so new values need a new instance.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import composeflags.ComposeChangeFlags

class OnboardingStepsContent(
    private val steps: OnboardingToolCallback,
    private val links: List<OnboardingStepLink?>,
    private val isLoading: Boolean,
    private val isAutoRunning: Boolean,
    private val isCreated: Boolean,
    private val debugState: OnboardingDebugState,
    private val error: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // defaultFlags passes through unchanged, while changedFlags has bit 0 set first, so 4
        // becomes 5.
        onboardingSteps(steps, links, isLoading, isAutoRunning, isCreated, debugState, error, modifier, p1, ComposeChangeFlags.updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
