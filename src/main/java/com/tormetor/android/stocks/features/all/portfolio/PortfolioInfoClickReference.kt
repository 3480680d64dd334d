/*
 * Info click handler that launches onPortfolioInfoClick in viewModelScope, so the call is
 * cancelled when the view model is cleared.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PortfolioInfoClickReference(
    private val receiver: PortfolioViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch {
            receiver.onPortfolioInfoClick()
        }
    }
}
