/*
 * Returns the savingsPlanState of a fixed LoadedState as a no-argument function.
 */
package com.tormetor.android.stocks.features.all.product

internal class SavingsPlanStateProvider(
    private val state: LoadedState,
) : () -> SavingsPlanState {
    override fun invoke(): SavingsPlanState = state.savingsPlanState
}
