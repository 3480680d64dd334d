/*
 * Callback that asks the lazy list whether it is scrolled to its end, evaluated afresh on every
 * call rather than cached.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyListState
import com.tormetor.android.stocks.ui.compose.isScrolledToEnd

internal class ProductIsScrolledToEndState(
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.isScrolledToEnd()
    }
}
