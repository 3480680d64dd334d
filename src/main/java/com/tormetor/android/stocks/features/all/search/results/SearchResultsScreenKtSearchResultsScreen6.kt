/*
 * Wraps onTagClick. A price_query tag applies its value as the query. Any other tag is toggled in
 * selectedTags, and the saved query is kept only if it is all digits. Both paths end in
 * search(null).
 */
package com.tormetor.android.stocks.features.all.search.results

import com.tormetor.android.stocks.common.domain.model.search.Tag
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchResultsScreenKtSearchResultsScreen6(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        SearchResultsViewModel::class.java,
        "onTagClick",
        "onTagClick(Lcom/tormetor/android/stocks/common/domain/model/search/Tag;)V",
        0
    ), Function1<Tag, Unit> {
    override fun invoke(p0: Tag) {
        val receiver = this.receiver as SearchResultsViewModel
        if (p0.id == "price_query") {
            receiver.applyQuery(p0.value)
        } else {
            val query = receiver.searchQuery.value as String?
            // Only a purely numeric query is kept when a tag is toggled
            val isNumeric = !query.isNullOrBlank() && query.all { it.isDigit() }
            // For example, the query "123" is stored back, while "abc" or a blank query stores
            // null under arg_query.
            receiver.savedState.put(if (isNumeric) query else null, "arg_query")
            // The toggle runs inside update: a tag already in the set is removed, and otherwise it
            // is added.
            receiver.selectedTags.update { tags ->
                if (tags.contains(p0)) tags - p0 else tags + p0
            }
        }
        // This runs after either branch, so every tag click starts a new search.
        receiver.search(null)
    }
}
