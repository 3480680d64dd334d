/*
 * Composable wrapper that calls the TaxNumberForm extension on its stored ColumnScope with the
 * stored callback, loading flag and data. This lets the form be passed where a plain no-argument
 * composable lambda is expected.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData

data class TaxNumberFormCall(
    private val columnScope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val isLoading: Boolean,
    private val data: TaxNumberData,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        columnScope.TaxNumberForm(
            stepSubmitter,
            isLoading,
            data,
        )
    }
}
