/*
 * Lists the four display types an order can take, one being UNKNOWN.
 */
package com.tormetor.android.stocks.common.domain.model.order

enum class OrderDisplayType {
    MARKET, LIMIT_ORDER_1D, BASIC, UNKNOWN
}
