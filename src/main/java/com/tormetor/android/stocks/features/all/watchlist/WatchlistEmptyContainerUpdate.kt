/*
 * Renders WatchlistEmptyContainer with the stored empty-action callback when invoked from a
 * composable context.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.runtime.Composable

internal class WatchlistEmptyContainerUpdate(
    private val onEmptyActionClick: () -> Unit,
) {

    @Composable
    operator fun invoke(changed: Int) {
        WatchlistEmptyContainer(
            onEmptyActionClick = onEmptyActionClick,
        )
    }
}
