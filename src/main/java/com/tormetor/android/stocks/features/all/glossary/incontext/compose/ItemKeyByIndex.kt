/*
 * Index-to-key adapter that fetches items[index] and passes it to the key function, whose result
 * must be non-null.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

internal class ItemKeyByIndex(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
