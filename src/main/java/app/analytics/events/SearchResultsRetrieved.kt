/*
 * Data class event for retrieved search results; equality and hashCode use all four fields. The
 * star-projected lists are handed to toBundle as they are, and only the query may be null.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class SearchResultsRetrieved(
    val searchQuery: String?,
    val searchQueryTags: ArrayList<*>,
    val assetResults: List<*>,
    val tagResults: ArrayList<*>
) : AnalyticsEvent(
    "search_results_retrieved",
    ComposeUtils.toBundle(
        "query" to searchQuery,
        "query_tags" to searchQueryTags,
        "asset_results" to assetResults,
        "tag_results" to tagResults
    )
)
