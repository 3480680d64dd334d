/*
 * Draws the selector screen with a state built from the remaining orders items, cast unchecked to
 * a list of OrderTypeItem.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.compose.runtime.Composable

object OrderTypeSelectorLambda3 {
    @Composable
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        OrderTypeSelectorScreen(state = OrderTypeSelectorState(items = OrderTypeSelectorItems.remainingOrdersItems as List<OrderTypeItem>))
    }
}
