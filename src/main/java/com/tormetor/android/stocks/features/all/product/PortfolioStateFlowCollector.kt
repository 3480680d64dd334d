/*
 * Relays portfolio changes downstream as PositionEvent values after first updating the use case's
 * forex quote store. A changed position stores the quote from its item, and a deleted one clears
 * the store with null. Any other PortfolioPlaceholder leaves the store untouched. The store is
 * always updated before the event is emitted.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.common.portfolio.PortfolioPlaceholder
import com.tormetor.android.stocks.features.all.common.portfolio.PositionChanged
import com.tormetor.android.stocks.features.all.common.portfolio.PositionDeleted
import kotlinx.coroutines.flow.FlowCollector

class PortfolioStateFlowCollector<T>(
    private val downstream: FlowCollector<T>,
    private val state: ProductProfileUseCase,
) : FlowCollector<PortfolioPlaceholder> {
    override suspend fun emit(value: PortfolioPlaceholder) {
        // A statement-form when needs no else branch, so other placeholder subtypes skip the store
        // update but are still emitted below.
        when (value) {
            is PositionChanged -> {
                state.forexQuoteStore.update(value.change.item.quote)
            }
            is PositionDeleted -> {
                state.forexQuoteStore.update(null)
            }
        }

        downstream.emit(PositionEvent(value) as T)
    }
}
