package app.quote

import app.socket.messages.UiEvent
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.QuoteSubscriptionHelper

class QuoteSubscription(
    webSocketController: SocketListener,
    subscriptionManager: WebSocketSubscriptionManager
) : QuoteSubscriptionHelper<UiEvent>(
    UiEvent::class.java, webSocketController, subscriptionManager
) {
    /**
     * Each id gets its own quote channel; for example id "ABC" subscribes to "stocks.quote.ABC".
     */
    override fun channelFor(id: String) = "stocks.quote.$id"
}
