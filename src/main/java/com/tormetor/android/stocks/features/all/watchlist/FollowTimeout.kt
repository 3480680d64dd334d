/*
 * Pairs a FollowedSecurityItem with the toFollow flag; unlike its neighbours, it extends no base
 * type.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal data class FollowTimeout(
    val item: FollowedSecurityItem,
    val toFollow: Boolean,
)
