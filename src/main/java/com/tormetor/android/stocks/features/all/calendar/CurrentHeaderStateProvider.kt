package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.lazy.LazyListState

// Hides the header once the list has scrolled past its first item
private class CurrentHeaderStateProvider(
    private val lazyListState: LazyListState
) : () -> HeaderState {
    override fun invoke(): HeaderState {
        // Only index 0 counts as visible, so a partly scrolled first item keeps the header.
        return if (lazyListState.firstVisibleItemIndex > 0) HeaderState.Invisible else HeaderState.Visible
    }

}
