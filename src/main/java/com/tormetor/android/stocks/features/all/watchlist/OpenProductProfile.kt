/*
 * Carries a SecurityItem with its onboarding and agreement-acceptance flags as a WatchlistBase
 * value.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

internal data class OpenProductProfile(
    val item: SecurityItem,
    val isOnboarded: Boolean,
    val hasAcceptedAgreements: Boolean,
) : WatchlistBase()
