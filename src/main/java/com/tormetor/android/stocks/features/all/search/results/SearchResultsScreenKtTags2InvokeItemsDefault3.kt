/*
 * Turns a list index into a content type by applying contentType to items[i]. The index must lie
 * within items.
 */
package com.tormetor.android.stocks.features.all.search.results

class SearchResultsScreenKtTags2InvokeItemsDefault3<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(i: Int) = contentType.invoke(items[i])
}
