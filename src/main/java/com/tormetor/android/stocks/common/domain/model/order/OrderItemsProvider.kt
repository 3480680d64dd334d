package com.tormetor.android.stocks.common.domain.model.order

interface OrderItemsProvider {

    /**
     * The market collars of the trading content.
     */
    val items: List<OrderMarketCollar>
}
