package com.tormetor.android.stocks.features.all.order.input.composables

import android.content.Context
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import app.state.LimitOrderInputState

/**
 * The fallback text is the label, one space, then state.value, built fresh on every call.
 */
private class QuantityTextSelector(
    private val state: LimitOrderInputState,
    private val context: Context,
) : () -> String {
    // Shows the quantity error if present, otherwise the total price label with its value.
    override fun invoke() = state.errorQuantity?.let { context.unbox(it) } ?: "${context.getString(R.string.market_order_label_total_price_v2)} ${state.value}"
}
