/*
 * A Boolean supplier that reports whether the captured LazyListState is scrolled to its end. It is
 * the computation behind AccountDetailsScreen23's derived state.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyListState
import com.tormetor.android.stocks.ui.compose.isScrolledToEnd

internal class AccountDetailsScreen23IsScrolledToEnd(
    private val lazyListState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return lazyListState.isScrolledToEnd()
    }
}
