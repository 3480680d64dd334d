/*
 * Search-result tap event that writes equals, hashCode and toString by hand instead of being a
 * data class. All three use the same four constructor fields, so instances that are equal also
 * hash alike, and changing one method means changing the others. The inherited event name and
 * bundle take no part.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class SearchResultsSecurityTapped(
    val positionInResultsList: Int,
    val searchQuery: String?,
    val asset: String,
    val searchQueryTags: ArrayList<*>
) : AnalyticsEvent(
    "search_results_asset_tapped",
    ComposeUtils.toBundle(
        "asset_id" to asset,
        "position_in_results_list" to positionInResultsList,
        "query" to searchQuery,
        "query_tags" to searchQueryTags
    )
) {
    /**
     * Returns true at once for the same reference and false for any other type. It then compares
     * the query (two nulls count as equal), the tag lists by their own equals, the asset and
     * finally the position.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchResultsSecurityTapped) {
            return false
        }
        if (searchQuery != other.searchQuery) {
            return false
        }
        if (searchQueryTags != other.searchQueryTags) {
            return false
        }
        if (asset != other.asset) {
            return false
        }
        return positionInResultsList == other.positionInResultsList
    }

    // Combines the fields in the order searchQuery, searchQueryTags, asset, positionInResultsList
    override fun hashCode(): Int {
        // A null query adds 0, so with query null, tag hash t, asset hash a and position 3 the
        // result is ((0*31+t)*31+a)*31+3.
        var result = searchQuery?.hashCode() ?: 0
        result = result * 31 + searchQueryTags.hashCode()
        result = result * 31 + asset.hashCode()
        return result * 31 + positionInResultsList
    }

    /**
     * Prints the fields in the same order as equals and hashCode, leaving out the event name and
     * bundle.
     */
    override fun toString(): String =
        "SearchResultsSecurityTapped(searchQuery=" + searchQuery + ", searchQueryTags=" + searchQueryTags +
            ", asset=" + asset + ", positionInResultsList=" + positionInResultsList + ")"
}
