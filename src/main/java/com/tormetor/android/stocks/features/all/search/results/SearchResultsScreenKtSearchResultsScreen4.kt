/*
 * Wraps onProductClick as a one-argument function. It reports a tap event with the asset's
 * position, the current query and the selected tag ids, then opens the asset's details.
 */
package com.tormetor.android.stocks.features.all.search.results

import app.analytics.events.SearchResultsSecurityTappedEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.Locale

internal class SearchResultsScreenKtSearchResultsScreen4(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        SearchResultsViewModel::class.java,
        "onProductClick",
        "onProductClick(Lcom/tormetor/android/stocks/features/all/search/results/SearchAsset;)V",
        0
    ), Function1<SearchAsset, Unit> {
    override fun invoke(p0: SearchAsset) {
        val receiver = this.receiver as SearchResultsViewModel
        // Position of the tapped asset among all assets of the listed sections
        val index = receiver.uiState.value.items
            .filterIsInstance<SearchResultsSection>()
            .asSequence()
            .flatMap { it.assets }
            .indexOfFirst { it.id == p0.id }
        val query = receiver.uiState.value.query
        // Locale.ROOT makes lowercasing independent of the device locale, so an id such as "INDEX"
        // always becomes "index".
        val tags = receiver.selectedTags.value.map { it.id.lowercase(Locale.ROOT) }
        // The index is -1 when no section holds an asset with this id, because indexOfFirst finds
        // no match. The event is sent before navigation starts.
        receiver.analytics.track(SearchResultsSecurityTappedEvent(index, query, p0.id, tags))
        // openProductDetails runs in a coroutine, so the click returns without waiting for it.
        receiver.viewModelScope.launch {
            receiver.openProductDetails(p0)
        }
    }
}
