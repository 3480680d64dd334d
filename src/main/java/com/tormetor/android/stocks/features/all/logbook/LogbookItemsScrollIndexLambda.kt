/*
 * Totals the items in all sections minus five, so sections of 3 and 4 give 2.
 */
package com.tormetor.android.stocks.features.all.logbook

internal class LogbookItemsScrollIndexLambda(
    private val items: Map<String, List<LogbookItem>>,
) : () -> Int {
    override fun invoke(): Int = items.values.sumOf { it.size } - 5
}
