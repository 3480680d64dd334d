/*
 * Lazy list item form of the empty watchlist placeholder: invoking it inside a LazyItemScope
 * renders WatchlistEmptyContainer wired to the stored empty-action callback.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class WatchlistEmptyItem(
    private val onEmptyActionClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        WatchlistEmptyContainer(
            onEmptyActionClick = onEmptyActionClick,
        )
    }
}
