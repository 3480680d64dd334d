/*
 * Search result that holds two InvestmentItems groups, the second under price, and a list of tags.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import kotlinx.serialization.Serializable

@Serializable
data class SavingsPlanSearchResults(
        val investmentItems: InvestmentItems,
        val investmentItemsUnderPrice: InvestmentItems,
        val tags: List<BasicTag>
)
