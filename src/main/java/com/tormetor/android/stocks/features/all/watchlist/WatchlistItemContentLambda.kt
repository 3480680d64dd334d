/*
 * Adapts a watchlist row's content to a composable that takes a RowScope: invoking it renders
 * WatchlistItemContent for the captured item and passes the security click callback through.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal class WatchlistItemContentLambda(
    private val item: FollowedSecurityItem,
    private val onSecurityClick: (FollowedSecurityItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        WatchlistItemContent(
            item = item,
            onSecurityClick = onSecurityClick,
        )
    }
}
