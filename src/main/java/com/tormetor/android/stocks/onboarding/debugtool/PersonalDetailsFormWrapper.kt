/*
 * Adapts PersonalDetailsForm, which runs inside a ColumnScope, into a plain composable lambda by
 * storing the scope and re-entering it on every invoke.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails

internal class PersonalDetailsFormWrapper(
    private val scope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val isLoading: Boolean,
    private val details: PersonalDetails
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isLoading and details are fixed at construction. A changed loading flag or default needs
        // a new wrapper instance.
        with(scope) {
            PersonalDetailsForm(stepSubmitter = stepSubmitter, isLoading = isLoading, default = details)
        }
    }
}
