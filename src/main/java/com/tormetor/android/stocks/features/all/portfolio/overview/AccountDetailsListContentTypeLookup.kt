/*
 * Maps a list position to a content type by applying contentType to the item at that index.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal class AccountDetailsListContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
