/*
 * Bundles the loaded watchlist state, the list scroll state and the screen's callbacks, then
 * renders WatchlistColumn from them when invoked. Every value is fixed in the constructor, so
 * showing a newer Loaded state or different callbacks needs a new instance.
 */
package com.tormetor.android.stocks.features.all.watchlist
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal class WatchlistColumnUpdate(
    private val listState: LazyListState,
    private val state: Loaded,
    private val onSecurityClick: (FollowedSecurityItem) -> Unit,
    private val onItemUnfollowed: (FollowedSecurityItem) -> Unit,
    private val onEmptyActionClick: () -> Unit,
    private val onAlertCardClick: () -> Unit,
    private val onHeaderClick: (SecurityType) -> Unit,
) {

    /**
     * Composable entry point that forwards all seven stored values to WatchlistColumn by name,
     * unchanged.
     */
    @Composable
    operator fun invoke(changed: Int) {
        WatchlistColumn(
            listState = listState,
            state = state,
            onSecurityClick = onSecurityClick,
            onItemUnfollowed = onItemUnfollowed,
            onEmptyActionClick = onEmptyActionClick,
            onAlertCardClick = onAlertCardClick,
            onHeaderClick = onHeaderClick,
        )
    }
}
