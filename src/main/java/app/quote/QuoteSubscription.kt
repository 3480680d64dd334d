/*
 * Subscribes to a security's quote channel over the web socket and emits its quotes. The event
 * routing and subscription bookkeeping come from QuoteSubscriptionHelper, typed here with
 * OrderEvent. This class only names the channel and maps each event to its order field.
 */
package app.quote

import app.socket.messages.OrderEvent
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.QuoteSubscriptionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QuoteSubscription(
    webSocketController: SocketListener,
    subscriptionManager: WebSocketSubscriptionManager
) : QuoteSubscriptionHelper<OrderEvent>(
    OrderEvent::class.java, webSocketController, subscriptionManager
) {
    /**
     * For example, id 42 gives the channel stocks.quote.42.
     */
    override fun channelFor(id: String) = "stocks.quote.$id"

    /** The quotes of the securities set, while collected. */
    fun observe(): Flow<SecurityQuote> = subscribeToNewEvents().map { it.order }
}
