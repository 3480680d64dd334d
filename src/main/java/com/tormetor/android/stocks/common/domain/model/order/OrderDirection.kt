/*
 * Buy or sell side of an order. Order parcels it by name.
 */
package com.tormetor.android.stocks.common.domain.model.order

enum class OrderDirection {
    BUY,
    SELL
}
