/*
 * Click handler that launches onFindStocksClick in viewModelScope, so the work is cancelled when
 * the view model is cleared.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FindStocksClickReference(
    private val receiver: PortfolioViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch {
            receiver.onFindStocksClick()
        }
    }
}
