/*
 * Groups followed security items under a title, with an expanded flag and the SecurityType the
 * group is filed under.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

data class WatchlistSection(
    val title: BoxedString,
    val expanded: Boolean,
    val items: List<FollowedSecurityItem>,
    val type: SecurityType
)
