package com.tormetor.android.stocks.ui.compose

import androidx.compose.foundation.lazy.LazyListState

/** True once the last item of the list is visible. */
fun LazyListState.isScrolledToEnd(): Boolean {
    val layoutInfo = layoutInfo
    val last = layoutInfo.visibleItemsInfo.lastOrNull() ?: return true
    return last.index == layoutInfo.totalItemsCount - 1
}
