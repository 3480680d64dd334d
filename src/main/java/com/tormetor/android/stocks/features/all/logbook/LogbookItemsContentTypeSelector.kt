/*
 * Turns a per-item content-type function into an index-based one by looking up the item at the
 * index.
 */
package com.tormetor.android.stocks.features.all.logbook

internal class LogbookItemsContentTypeSelector(
    private val contentType: (LogbookItem) -> Any?,
    private val items: List<LogbookItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws.
        val logbookEntry = items[index]
        return contentType(logbookEntry)
    }
}
