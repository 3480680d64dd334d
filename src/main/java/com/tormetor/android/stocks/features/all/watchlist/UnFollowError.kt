/*
 * Wraps one FollowedSecurityItem as a WatchlistBase value for an unfollow error.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal data class UnFollowError(val item: FollowedSecurityItem) : WatchlistBase()
