/*
 * Pairs an ISIN with a required cash amount, which is serialized through BigMoneySerializer rather
 * than a default serializer.
 */
package fennotia

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable
import money.exchange.BigMoneySerializer

@Serializable
data class PdfInvestmentItem(
    val isin: String,
    @Serializable(with = BigMoneySerializer::class)
    val cashAmount: BigMoney
)
