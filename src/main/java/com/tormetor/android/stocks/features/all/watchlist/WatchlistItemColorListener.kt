/*
 * Adapts an unfollow callback into a Color-taking function bound to one security.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.ui.graphics.Color
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

class WatchlistItemColorListener(
    private val onItemUnfollowed: (FollowedSecurityItem) -> Unit,
    private val item: FollowedSecurityItem
) : ((Color) -> Unit) {
    /**
     * The color is ignored; every call unfollows the bound item.
     */
    override fun invoke(color: Color) {
        onItemUnfollowed(item)
    }
}
