/*
 * Wraps SignedAgreementsForm as a plain composable lambda. It stores its ColumnScope, a loading
 * flag and the agreements passed on as the form's default, all fixed at construction.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SignedAgreementsFormWrapper(
    private val scope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val isLoading: Boolean,
    private val agreements: SignedAgreementsData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            SignedAgreementsForm(stepSubmitter = stepSubmitter, isLoading = isLoading, default = agreements)
        }
    }
}
