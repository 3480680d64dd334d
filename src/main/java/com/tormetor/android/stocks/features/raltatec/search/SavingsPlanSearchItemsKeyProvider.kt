/*
 * Maps a list index to a key by applying the key function to that item, and out-of-range indices
 * throw.
 */
package com.tormetor.android.stocks.features.raltatec.search

class SavingsPlanSearchItemsKeyProvider(
    private val key: (SavingsPlanSearchItem) -> String,
    private val items: List<SavingsPlanSearchItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
