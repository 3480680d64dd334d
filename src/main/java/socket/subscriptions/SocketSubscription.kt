/*
 * Holds the socket listener, the optional subscription manager, the user session, and the message
 * and response classes that a subscription is built with. The two listeners forward socket events
 * to onConnected and onDisconnected. Those callbacks stay null until assigned, so events that
 * arrive earlier do nothing.
 */
package socket.subscriptions

import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import com.tormetor.android.stocks.user.core.UserSession

internal abstract class SocketSubscription(
    internal val webSocketController: SocketListener,
    internal val socketClient: WebSocketSubscriptionManager?,
    internal val userSession: UserSession,
    internal val messageType: Class<*>,
    internal val responseType: Class<*>
) {
    // Starts disabled.
    var isEnabled: Boolean by ObservablePropertyBinder(1, false, this)
    val onConnectedListener = SocketSubscriptionListener(this, 0)
    val onDisconnectedListener = SocketSubscriptionListener(this, 1)
    var onConnected: (() -> Unit)? = null
    var onDisconnected: (() -> Unit)? = null
}
