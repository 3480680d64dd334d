/*
 * Reads the grouped items from the state each time it is called.
 */
package com.tormetor.android.stocks.features.all.logbook

internal class LogbookScreenItemsLambda(
    private val state: LogbookState,
) : () -> Map<String, List<LogbookItem>> {
    override fun invoke(): Map<String, List<LogbookItem>> = state.items
}
