package com.tormetor.android.stocks.features.all.logbook

/**
 * Delegates to the id property, so an item's key is its id.
 */
internal object LogbookItemIdSelector : (LogbookItem) -> String by LogbookItem::id
