/*
 * Search result that holds two Securities groups, the second under price, and a list of tags.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import kotlinx.serialization.Serializable

@Serializable
data class SearchResults(
        val securities: Securities,
        val securitiesUnderPrice: Securities,
        val tags: List<BasicTag>
)
