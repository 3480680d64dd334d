/*
 * Movers result holding gaining and losing securities alongside a Filters set.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.domain.model.security.Security

data class MoversResponse(
    val gainers: List<Security>,
    val losers: List<Security>,
    val filters: Filters
)
