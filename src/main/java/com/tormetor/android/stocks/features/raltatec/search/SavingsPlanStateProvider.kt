/*
 * Turns a Compose State into a plain supplier that reads its current value on every call.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.State

internal class SavingsPlanStateProvider(private val state: State<SavingsPlanSearchState>) : () -> SavingsPlanSearchState {
    override fun invoke(): SavingsPlanSearchState = state.value
}
