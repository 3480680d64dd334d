/*
 * Wraps one FollowedSecurityItem as a WatchlistBase value for a follow error.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal data class FollowError(val item: FollowedSecurityItem) : WatchlistBase()
