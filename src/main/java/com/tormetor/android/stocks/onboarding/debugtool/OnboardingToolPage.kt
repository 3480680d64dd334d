/*
 * Packages the view model and back handler so onboardingTool can be called later as a plain
 * function of Composer and Int, with changedFlags' lowest bit forced on.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composer
import composeflags.ComposeChangeFlags

class OnboardingToolPage(
    private val viewModel: OnboardingToolViewModel,
    private val onBackClick: () -> Unit,
    private val changedFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        onboardingTool(viewModel, onBackClick, p1, ComposeChangeFlags.updateChangedFlags(changedFlags or 1))
    }
}
