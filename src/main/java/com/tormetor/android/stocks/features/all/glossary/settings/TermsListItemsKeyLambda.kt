/*
 * Maps a list index to the key that the key function returns for the item at that index. An index
 * outside items throws IndexOutOfBoundsException.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

@Suppress("ClassName")
private class TermsListItemsKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(it: Int): Any? {
        return key.invoke(items[it])
    }
}
