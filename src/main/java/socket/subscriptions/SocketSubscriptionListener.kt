package socket.subscriptions

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.socket.SocketEvent
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import com.tormetor.android.stocks.common.network.socket.subscription.QuoteSubscriptionHelper
import identity.Identifiable

internal class SocketSubscriptionListener(
    private val owner: Any,
    // 0 and 1 forward to a subscription's connect and disconnect callbacks; any other value forwards events to a helper.
    private val kind: Int
) : SocketEventListener<WebSocketEvent> {
    override fun onSocketEvent(event: WebSocketEvent) {
        // Kinds 0 and 1 require owner to be a SocketSubscription. Any other kind requires a
        // QuoteSubscriptionHelper owner, a SocketEvent with an Identifiable payload, or a cast
        // throws ClassCastException.
        when (kind) {
            0 -> (owner as SocketSubscription).onConnected?.invoke()
            1 -> (owner as SocketSubscription).onDisconnected?.invoke()
            else -> {
                val helper = owner as QuoteSubscriptionHelper
                val socketEvent = event as SocketEvent
                // Updates whose id is not in subscribedIds are dropped.
                if (helper.subscribedIds.contains((socketEvent.payload as Identifiable).id)) {
                    helper.onUpdate?.invoke(socketEvent.payload)
                }
            }
        }
    }
}
