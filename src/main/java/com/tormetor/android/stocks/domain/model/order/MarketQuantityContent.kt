/*
 * Lets order content placed by quantity expose its collars.
 */
package com.tormetor.android.stocks.domain.model.order

interface MarketQuantityContent {
    val collars: List<OrderMarketCollar>
}
