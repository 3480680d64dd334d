/*
 * Holds the market and alert identifiers of a deleted price alert and uses the market identifier
 * as its label.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.socket.alerts.PriceAlertDeletedWebSocketEvent.DeleteAlertBody")
data class DeleteAlertBody(
    val marketId: String,
    val alertId: String,
) : Labelled {
    override val label: String get() = marketId
}
