/*
 * Fills a LazyListScope with one item per chip label. It passes no keys, so items are tracked by
 * position. Content types come from ChipItemContentType wrapping ChipItemDefaultContentType. Each
 * item is drawn by ChipItemContent at its index.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.foundation.lazy.LazyListScope

@Suppress("ComposableLambdaParameterNaming")
internal class ChipRowContent(private val chips: List<String>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = chips.size,
            key = null,
            contentType = ChipItemContentType(
                contentType = ChipItemDefaultContentType,
                items = chips,
            ),
            itemContent = { index -> ChipItemContent(items = chips, index = index) },
        )
    }
}
