/*
 * Exposes the state's selectedView as a zero-argument function, so callers read the selection from
 * the held state on each call.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import com.tormetor.android.stocks.features.all.order.input.model.SelectedView
import app.state.LimitOrderInputState

private class SelectedViewSelector(
    private val state: LimitOrderInputState,
) : () -> SelectedView {
    override fun invoke() = state.selectedView
}
