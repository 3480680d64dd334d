/*
 * Binds the base socket subscription to onboarding.ProofOfIdAcceptedEvent, imported as
 * OrderMessage, as its message type, and to ProofOfIdRejectedEvent, imported as OrderResponse, as
 * its response type; it adds no behavior.
 */
package socket.subscriptions

import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import onboarding.ProofOfIdAcceptedEvent as OrderMessage
import onboarding.ProofOfIdRejectedEvent as OrderResponse
import com.tormetor.android.stocks.user.core.UserSession

internal class OrderSocketSubscription(
    webSocketController: SocketListener,
    socketClient: WebSocketSubscriptionManager?,
    userSession: UserSession
) : SocketSubscription(webSocketController, socketClient, userSession, OrderMessage::class.java, OrderResponse::class.java)
