/*
 * Request body carrying the filters for a movers query.
 */
package com.tormetor.android.stocks.domain.model.search

data class MoversRequest(
    val filters: Filters
)
