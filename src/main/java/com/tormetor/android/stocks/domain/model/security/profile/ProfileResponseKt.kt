/*
 * Adds two read-only shortcuts on a profile response: whether an opening bid exists and whether
 * the market is open.
 */
@file:JvmName("ProfileResponseKt")

package com.tormetor.android.stocks.domain.model.security.profile

public val ProfileResponse.hasOpeningBid: Boolean
    get() = security.openingBid != null

public fun ProfileResponse.isMarketOpen(): Boolean = marketHours.isOpen
