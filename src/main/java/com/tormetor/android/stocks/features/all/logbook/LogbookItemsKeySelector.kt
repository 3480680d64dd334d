/*
 * Maps a lazy-list index to a row key by looking up the item and applying the given key function.
 */
package com.tormetor.android.stocks.features.all.logbook

internal class LogbookItemsKeySelector(
    private val key: (LogbookItem) -> String,
    private val items: List<LogbookItem>,
) : (Int) -> String {
    override fun invoke(index: Int): String {
        // Throws if index is outside items.
        val logbookEntry = items[index]
        return key(logbookEntry)
    }
}
