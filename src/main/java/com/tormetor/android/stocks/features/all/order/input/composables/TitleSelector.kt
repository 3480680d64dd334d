/*
 * Supplies the title string of the held LimitOrderInputState whenever invoked.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.LimitOrderInputState

private class TitleSelector(
    private val state: LimitOrderInputState,
) : () -> String {
    override fun invoke() = state.title
}
