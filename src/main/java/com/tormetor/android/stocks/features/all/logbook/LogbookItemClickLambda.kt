/*
 * Binds one item to the entry-click callback, and invoking it passes that item's envelope id on.
 */
package com.tormetor.android.stocks.features.all.logbook

internal class LogbookItemClickLambda(
    private val onLogbookEntryClick: (String) -> Unit,
    private val entry: LogbookItem,
) : () -> Unit {
    override fun invoke() {
        onLogbookEntryClick(entry.envelopeId)
    }
}
