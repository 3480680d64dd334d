/*
 * Packages the eight arguments for the LimitOrderInput composable into a composable function
 * object, and each invocation forwards them in constructor order.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class LimitOrderInputContent(
    private val label: String,
    private val input: String,
    private val text: String,
    private val isError: Boolean,
    private val selected: Boolean,
    private val currencyAtStart: Boolean,
    private val onFocus: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so swapping two with the same type, such as input and text or
        // isError and selected, would still compile.
        LimitOrderInput(
            label,
            input,
            text,
            isError,
            selected,
            currencyAtStart,
            onFocus,
            modifier,
        )
    }
}
