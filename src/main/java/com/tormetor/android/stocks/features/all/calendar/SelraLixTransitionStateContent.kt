package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/**
 * Wraps SelraLixTransitionState as a no-argument composable, passing the list state and
 * HeaderState-driven content through unchanged.
 */
private class SelraLixTransitionStateContent(
    private val lazyListState: LazyListState,
    private val content: @Composable (HeaderState) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelraLixTransitionState(
            lazyListState = lazyListState,
            content = content
        )
    }
}
