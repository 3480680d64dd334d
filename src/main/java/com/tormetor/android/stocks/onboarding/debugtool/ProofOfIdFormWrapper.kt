/*
 * Wraps ProofOfIdForm as a plain composable lambda, keeping its ColumnScope and a loading flag
 * fixed at construction. This form takes no default value.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class ProofOfIdFormWrapper(
    private val scope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val isLoading: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            ProofOfIdForm(stepSubmitter = stepSubmitter, isLoading = isLoading)
        }
    }
}
