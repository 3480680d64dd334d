/*
 * Turns an item-based content-type function into an index-based one by looking up items[index]
 * first. An index out of range throws.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

internal class ItemContentTypeByIndex(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
