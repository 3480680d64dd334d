/*
 * Resolves the state's valueLabel to a string through the context's unbox extension on each call,
 * and its declared result type is non-null.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import android.content.Context
import com.tormetor.android.stocks.common.utils.extension.unbox
import app.state.MarketOrderInputState

class ValueLabelLambda(
    private val context: Context,
    private val state: MarketOrderInputState
) : () -> String {
    override fun invoke(): String = context.unbox(state.valueLabel)
}
