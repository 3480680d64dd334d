/*
 * A predicate that is true while item 0 is the first visible item, even when it is partly scrolled
 * off.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.lazy.LazyListState

class NavBarListAtTop(private val listState: LazyListState) : () -> Boolean {
    override fun invoke() = listState.firstVisibleItemIndex == 0
}
