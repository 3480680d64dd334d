/*
 * Describes one order by ISIN for serialization; quantity, cash amount and price are all optional
 * and default to null when left out.
 */
package fennotia

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import money.exchange.BigMoneySerializer

/**
 * Quantity uses a contextual serializer, so the Json instance must register a serializer for
 * BigDecimal or encoding fails.
 */
@Serializable
data class ExAnteCostOrderRequestBody(
    val isin: String,
    @Contextual
    val quantity: BigDecimal? = null,
    @Serializable(with = BigMoneySerializer::class)
    val cashAmount: BigMoney? = null,
    @Serializable(with = BigMoneySerializer::class)
    val price: BigMoney? = null,
)
