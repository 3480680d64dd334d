/*
 * Supplies the amount error text as a string function: errorAmount is resolved through
 * context.unbox, and a null error yields an empty string.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import android.content.Context
import com.tormetor.android.stocks.common.utils.extension.unbox
import app.state.LimitOrderInputState

private class AmountErrorMessage(
    private val state: LimitOrderInputState,
    private val context: Context,
) : () -> String {
    override fun invoke() = state.errorAmount?.let { context.unbox(it) }.orEmpty()
}
