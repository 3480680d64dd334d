/*
 * Turns the state's error into a string through the context's unbox extension, and yields null
 * when there is no error.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import android.content.Context
import com.tormetor.android.stocks.common.utils.extension.unbox
import app.state.MarketOrderInputState

class ErrorTextLambda(
    private val state: MarketOrderInputState,
    private val context: Context
) : () -> String? {
    override fun invoke(): String? = state.error?.let { context.unbox(it) }
}
