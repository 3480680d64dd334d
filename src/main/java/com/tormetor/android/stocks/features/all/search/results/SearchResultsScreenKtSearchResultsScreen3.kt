/*
 * Wraps the view model's clearQuery as a no-argument function that clears the saved query and then
 * reruns the search.
 */
package com.tormetor.android.stocks.features.all.search.results

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchResultsScreenKtSearchResultsScreen3(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        SearchResultsViewModel::class.java,
        "clearQuery",
        "clearQuery()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as SearchResultsViewModel
        // Null is written under arg_query before search runs, so the search starts after the saved
        // query is cleared.
        receiver.savedState.put(null, "arg_query")
        receiver.search(null)
    }
}
