/*
 * Fires the scroll-to-bottom callback, then sets the shared flag to true; if the callback throws,
 * the flag stays false.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.MutableState

class ScrollToBottomEventOnce(
    private val onScrollToBottomEvent: () -> Unit,
    private val hasSentEvent: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        onScrollToBottomEvent()
        hasSentEvent.value = true
    }
}
