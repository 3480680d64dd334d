/*
 * Maps a lazy-list index to a key by applying the key function to the item at that index.
 */
package com.tormetor.android.stocks.features.all.search.ui

internal class ContentCarouselItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = key(items[index])
}
