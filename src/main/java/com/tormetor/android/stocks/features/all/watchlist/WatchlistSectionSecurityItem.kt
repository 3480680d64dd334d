/*
 * Renders one followed security as a watchlist row by passing the item and the shared click and
 * unfollow callbacks to WatchlistItem; one instance serves every row of a section.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal class WatchlistSectionSecurityItem(
    private val onSecurityClick: (FollowedSecurityItem) -> Unit,
    private val onItemUnfollowed: (FollowedSecurityItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, item: FollowedSecurityItem) {
        WatchlistItem(
            item = item,
            onSecurityClick = onSecurityClick,
            onItemUnfollowed = onItemUnfollowed,
        )
    }
}
