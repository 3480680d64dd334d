/*
 * Reads state on each call and maps every page, in order, to a (totalCount, isLoading) pair.
 */
package com.tormetor.android.stocks.features.raltatec.search

internal class PagesSummaryProvider(private val state: () -> SavingsPlanSearchState) : () -> List<Pair<Int, Boolean>> {
    override fun invoke(): List<Pair<Int, Boolean>> =
        state().pages.map { Pair(it.totalCount, it.isLoading) }
}
