/*
 * Turns a list index into a key by applying key to items[i]. The index must lie within items.
 */
package com.tormetor.android.stocks.features.all.search.results

class SearchResultsScreenKtTags2InvokeItemsDefault2<T>(
    private val key: Function1<T, Any>,
    private val items: List<T>,
) : Function1<Int, Any> {
    override fun invoke(i: Int) = key.invoke(items[i])
}
