/*
 * Wraps a liveSelfieForm call, with its column scope, step submitter and loading flag, as a
 * function of Composer and Int, forwarding changedFlags with bit 0 forced on.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import composeflags.ComposeChangeFlags

class LiveSelfieFormContent(
    private val columnScope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val isLoading: Boolean,
    private val changedFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        liveSelfieForm(columnScope, stepSubmitter, isLoading, p1, ComposeChangeFlags.updateChangedFlags(changedFlags or 1))
    }
}
