/*
 * Adapts the load-more callback to a suspending block, and the scope argument goes unused.
 */
package com.tormetor.android.stocks.features.all.logbook

import kotlinx.coroutines.CoroutineScope

internal class LogbookItemsLoadMore(
    private val onLoadMore: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoadMore()
    }
}
