/*
 * Puts the selectable tag row into the results list under a fixed id.
 */
package com.tormetor.android.stocks.features.all.search.results

import search2.SelectableTag

data class SearchSectionsItem(
    val tags: List<SelectableTag>
) : SearchResultItem() {

    override val id: String get() = "SEARCH_TAGS"

    override fun toString(): String = "Tags(tags=$tags)"

}
