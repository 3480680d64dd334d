/*
 * Groups assets under a heading; its id comes from the heading text.
 */
package com.tormetor.android.stocks.features.all.search.results

import com.tormetor.android.stocks.common.domain.BoxedString

data class SearchSection(
    val text: BoxedString,
    val assets: List<SearchAsset>
) : SearchResultItem() {

    /**
     * Computed once per instance from the boxed text's value.
     */
    val sectionId = text.value.toString()

    override val id: String get() = sectionId

    override fun toString(): String = "Section(text=$text, assets=$assets)"

}
