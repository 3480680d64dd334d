/*
 * Derives HeaderState from the list position: it is Collapsed once any item past index 0 is the
 * first visible one, and Expanded while item 0 is still first visible, however far it is scrolled.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.foundation.lazy.LazyListState

internal class CurrentHeaderStateLambda(private val lazyListState: LazyListState) : () -> HeaderState {
    override fun invoke(): HeaderState =
        if (lazyListState.firstVisibleItemIndex > 0) HeaderState.Collapsed else HeaderState.Expanded
}
