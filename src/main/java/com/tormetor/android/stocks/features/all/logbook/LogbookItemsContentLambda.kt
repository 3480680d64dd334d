/*
 * Keeps the grouped items with the entry-click and load-more callbacks and renders them through
 * LogbookItems when invoked as composable content, with the items grouped under string keys.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.runtime.Composable

internal class LogbookItemsContentLambda(
    private val items: Map<String, List<LogbookItem>>,
    private val onLogbookEntryClick: (String) -> Unit,
    private val onLoadMore: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LogbookItems(
            items,
            onLogbookEntryClick,
            onLoadMore,
        )
    }
}
