/*
 * Zero-argument callback that reports SelectedView.QUANTITY to the wrapped onFocus handler, so it
 * fits where a plain action is expected.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import com.tormetor.android.stocks.features.all.order.input.model.SelectedView

private class FocusQuantityAction(
    private val onFocus: (SelectedView) -> Unit,
) : () -> Unit {
    override fun invoke() = onFocus(SelectedView.QUANTITY)
}
