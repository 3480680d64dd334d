package com.tormetor.android.stocks.features.all.search

/**
 * Represents an event that requests a hero item to be opened.
 *
 * @property slug The slug associated with the item
 */
internal data class OpenHeroItem(
    val slug: String,
) : SearchState()
