/*
 * Wraps the FollowedSecurityItem to unfollow as a WatchlistBase value.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal data class Unfollow(
    val item: FollowedSecurityItem,
) : WatchlistBase()
