/*
 * Wraps a call to the LimitOrder composable in a composable function object, passing the state,
 * focus callback and modifier captured at construction unchanged on every invocation.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.order.input.model.SelectedView
import app.state.LimitOrderInputState

private class LimitOrderContent(
    private val state: LimitOrderInputState,
    private val onFocus: ((SelectedView) -> Unit),
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LimitOrder(state, onFocus, modifier)
    }
}
