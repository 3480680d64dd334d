package socket.subscriptions

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent

internal class SocketSubscriptionListener(
    private val owner: Any,
    // 0 and 1 forward to a subscription's connect and disconnect callbacks.
    private val kind: Int
) : SocketEventListener<WebSocketEvent> {
    override fun onSocketEvent(event: WebSocketEvent) {
        // Kinds 0 and 1 require owner to be a SocketSubscription.
        when (kind) {
            0 -> (owner as SocketSubscription).onConnected?.invoke()
            1 -> (owner as SocketSubscription).onDisconnected?.invoke()
            // Only kinds 0 and 1 are created (SocketSubscription); other kinds do nothing.
            else -> Unit
        }
    }
}
