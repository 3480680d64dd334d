/*
 * Maps a clicked pending order id to the matching order in the current profile, wraps it with the
 * security name and forex quote, and hands the result to onPendingOrderClick in a coroutine.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import kotlinx.coroutines.launch

internal class ProductPendingOrderClickAction(
    private val viewModel: ProductProfileViewModel,
) : (String) -> Unit {
    override fun invoke(orderId: String) {
        // Takes the first order with this id; an unknown id, no pending orders or no profile ends
        // the call with nothing done.
        val order = viewModel.profileFlow.value?.pendingOrders?.firstOrNull { order ->
            order.id == orderId
        } ?: return
        // profileFlow.value is read again for each field; a missing security name becomes an empty
        // string.
        val securityOrder = SecurityOrder(
            order = order,
            stockName = viewModel.profileFlow.value?.security?.name ?: "",
            forexQuote = viewModel.profileFlow.value?.forexQuote,
        )

        viewModel.viewModelScope.launch {
            onPendingOrderClick(viewModel, securityOrder)
        }
    }
}
