package com.tormetor.android.stocks.features.all.search

/**
 * Represents an event that requests a market index to be opened.
 *
 * @property id The id associated with the index
 */
internal data class OpenMarketIndex(
    val id: String,
) : SearchState()
