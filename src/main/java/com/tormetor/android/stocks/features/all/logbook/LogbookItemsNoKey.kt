/*
 * Returns null for every item, so all rows share one content type.
 */
package com.tormetor.android.stocks.features.all.logbook

internal object LogbookItemsNoKey : (LogbookItem) -> Any? {
    override fun invoke(item: LogbookItem): Any? = null
}
