/*
 * Fills a LazyListScope with one row per glossary item. Rows get no keys, and every content type
 * is null through NullItemKey. Each row's UI comes from a tracked composable lambda that wraps
 * GlossaryItemContent, which reads the same list by index.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal class GlossaryLazyListContent(
    private val glossaryItems: List<GlossaryItem>,
    private val onTermPress: (GlossaryTerm) -> Unit,
    private val dirty: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val itemsList = glossaryItems
        // The count equals the list size, so every index handed to the row content is valid, and
        // an empty list adds no rows.
        lazyListScope.items(
            count = itemsList.size,
            key = null,
            contentType = ItemContentTypeByIndex(NullItemKey, itemsList),
            itemContent = composableLambdaInstance(
                key = -632812321,
                tracked = true,
                block = GlossaryItemContent(
                    items = itemsList,
                    onTermPress = onTermPress,
                    dirty = dirty,
                ),
            ),
        )
    }
}
