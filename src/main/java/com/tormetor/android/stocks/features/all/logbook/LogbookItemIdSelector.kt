package com.tormetor.android.stocks.features.all.logbook

/**
 * Delegates to the envelopeId property, so an item's key is its envelope id.
 */
internal object LogbookItemIdSelector : (LogbookItem) -> String by LogbookItem::envelopeId
