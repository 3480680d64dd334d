/*
 * Wraps a header lambda so a lazy list item can run it; the lambda runs with the stored
 * LazyListScope as its receiver, not the item's own LazyItemScope.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal class AddPositionsHeaderItem(
    private val header: @Composable LazyListScope.() -> Unit,
    private val scope: LazyListScope,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        header(scope)
    }
}
