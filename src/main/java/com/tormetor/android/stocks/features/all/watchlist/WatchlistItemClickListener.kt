/*
 * Binds one watchlist security to a click callback, giving a no-argument function that passes that
 * fixed item.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

class WatchlistItemClickListener(
    private val onSecurityClick: (FollowedSecurityItem) -> Unit,
    private val item: FollowedSecurityItem
) : (() -> Unit) {
    override fun invoke() {
        onSecurityClick(item)
    }
}
