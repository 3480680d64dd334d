/*
 * Lays out the grouped map as a lazy list where each entry gives one header row keyed by its map
 * key, followed by one row per item keyed by envelope id.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.lazy.LazyListScope

internal class LogbookItemsSectionsLambda(
    private val items: Map<String, List<LogbookItem>>,
    private val onLogbookEntryClick: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Counts sections so that only the first header skips its top spacer, and it is
        // incremented after each section is emitted.
        var index = 0
        items.forEach { (header, items) ->
            val headerContent = LogbookItemsHeaderLambda(index, header)
            // Header text is the row key, so headers and envelope ids must all differ across the
            // whole list, since lazy list keys must be unique.
            lazyColumn.item(
                key = header,
                content = { headerContent(this) },
            )

            lazyColumn.items(
                count = items.size,
                key = LogbookItemsKeySelector(
                    key = LogbookItemIdSelector,
                    items = items,
                ),
                contentType = LogbookItemsContentTypeSelector(
                    contentType = LogbookItemsNoKey,
                    items = items,
                ),
                itemContent = { LogbookItemsItemContent(
                    items = items,
                    onLogbookEntryClick = onLogbookEntryClick,
                )(this, it) },
            )
            index++
        }
    }
}
