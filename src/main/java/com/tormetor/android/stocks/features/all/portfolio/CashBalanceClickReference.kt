/*
 * Click handler that reads the view model's current UI state and opens accrued interest only when
 * that state is Loaded.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.portfolio.state.Loaded

class CashBalanceClickReference(
    private val receiver: PortfolioViewModel
) : Function0<Unit> {
    override fun invoke() {
        val state = receiver.uiState.value
        // A state other than Loaded, or a null interest, ends the click here and nothing is
        // emitted.
        val interest = when (state) {
            is Loaded -> state.interest
            else -> null
        } ?: return
        receiver.viewModelScope.launch {
            receiver.emitOpenAccruedInterest(interest)
        }
    }
}
