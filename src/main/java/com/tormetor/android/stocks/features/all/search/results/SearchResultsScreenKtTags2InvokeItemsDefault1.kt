/*
 * Function that ignores its argument and always returns null.
 */
package com.tormetor.android.stocks.features.all.search.results

object SearchResultsScreenKtTags2InvokeItemsDefault1 : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
