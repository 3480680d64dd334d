/*
 * Maps a list index to the key derived from the item at that index.
 */
package com.tormetor.android.stocks.features.all.assetlist

internal class AssetListChipsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
