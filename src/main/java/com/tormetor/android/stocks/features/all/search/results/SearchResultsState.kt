/*
 * Holds one results-screen snapshot: loading flag, optional query, result items and suggestion
 * tags.
 */
package com.tormetor.android.stocks.features.all.search.results

import com.tormetor.android.stocks.common.domain.model.search.Tag

import search2.SelectableTag

data class SearchResultsState(
    val loading: Boolean,
    val query: String?,
    val items: List<SearchResultItem>,
    val suggestions: List<Tag>,
)
