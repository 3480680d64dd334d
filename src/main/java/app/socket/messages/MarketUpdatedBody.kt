/*
 * Serializable body of a market update: `id` is required, and `type` falls back to
 * MarketState.MARKET_CLOSED when the input omits it.
 */
package app.socket.messages

import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.socket.security.MarketUpdatedBody")
data class MarketUpdatedBody(
    val id: String,
    val type: MarketState = MarketState.MARKET_CLOSED,
)
