/*
 * Carries a set price alert: market and alert ids, the alert price, an optional bid and offer, and
 * the time it was set, labelled by market id.
 */
package app.models

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import money.exchange.BigMoneySerializer
import org.joda.time.DateTime

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.socket.alerts.PriceAlertSetWebSocketEvent.SetAlertBody")
data class SetAlertBody(
    val marketId: String,
    val alertId: String,
    @Serializable(with = BigMoneySerializer::class) val alertPrice: BigMoney,
    @Serializable(with = BigMoneySerializer::class) val setAtBid: BigMoney?,
    @Serializable(with = BigMoneySerializer::class) val setAtOffer: BigMoney?,
    @Contextual val setAt: DateTime
) : Labelled {
    override val label: String get() = marketId
}
