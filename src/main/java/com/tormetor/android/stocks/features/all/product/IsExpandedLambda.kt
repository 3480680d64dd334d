package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyListState

// The top bar counts as expanded while the first list item is the first one visible.
internal class IsExpandedLambda(private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        // Any scroll offset within item zero still counts as expanded.
        return listState.firstVisibleItemIndex == 0
    }
}
