/*
 * A list item for an alphabetical header, keyed by its own text.
 */
package com.tormetor.android.stocks.features.raltatec.search

internal data class AlphabeticalHeader(
    val text: String,
) : SavingsPlanSearchItem(), SavingsPlanSearchListCallbacks {
    override val id = text
}
