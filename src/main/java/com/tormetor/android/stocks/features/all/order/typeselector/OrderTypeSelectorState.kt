/*
 * Holds the ordered list of rows that the order type selector draws.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

data class OrderTypeSelectorState(
    val items: List<OrderTypeItem>
)
