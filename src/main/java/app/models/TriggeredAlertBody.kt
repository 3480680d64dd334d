/*
 * Carries a triggered price alert: ids, trigger and alert prices, trigger time and product name,
 * with the market id as label.
 */
package app.models

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import money.exchange.BigMoneySerializer
import org.joda.time.DateTime

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.socket.alerts.PriceAlertTriggeredWebSocketEvent.TriggeredAlertBody")
data class TriggeredAlertBody(
    val marketId: String,
    val alertId: String,
    @Serializable(with = BigMoneySerializer::class) val triggerPrice: BigMoney,
    @Serializable(with = BigMoneySerializer::class) val alertPrice: BigMoney,
    @Contextual val triggeredAt: DateTime,
    val productName: String
) : Labelled {
    override val label: String get() = marketId
}
