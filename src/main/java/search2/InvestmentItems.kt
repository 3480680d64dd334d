/*
 * Holds investment items split by asset class, with each list read from or written to its
 * uppercase JSON key.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentItems(
    @SerialName("EQTY")
    val eqty: List<InvestmentItem>,
    @SerialName("ETF")
    val etfs: List<InvestmentItem>,
    @SerialName("ETC")
    val etcs: List<InvestmentItem>,
    @SerialName("CRYPTO")
    val cryptos: List<InvestmentItem>
) {
    /**
     * Casting eqty to List makes only the primary constructor match, so delegation does not
     * resolve back to this constructor; the given lists are stored as they are, not copied.
     */
    constructor(
        eqty: ArrayList<InvestmentItem>,
        etfs: ArrayList<InvestmentItem>,
        etcs: ArrayList<InvestmentItem>,
        cryptos: ArrayList<InvestmentItem>
    ) : this(eqty as List<InvestmentItem>, etfs, etcs, cryptos)
}
