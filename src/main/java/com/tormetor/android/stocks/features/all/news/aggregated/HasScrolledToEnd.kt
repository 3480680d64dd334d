/*
 * Answers on each call whether the given list is scrolled to its end, reading the scroll state
 * live rather than caching it.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.lazy.LazyListState
import com.tormetor.android.stocks.ui.compose.isScrolledToEnd

class HasScrolledToEnd(private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean = listState.isScrolledToEnd()
}
