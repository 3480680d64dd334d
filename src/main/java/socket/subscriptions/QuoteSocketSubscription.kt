/*
 * Binds the base socket subscription to onboarding.LiveSelfieAcceptedEvent, imported as
 * QuoteMessage, as its message type, and to LiveSelfieRejectedEvent, imported as QuoteResponse, as
 * its response type; it adds no behavior.
 */
package socket.subscriptions

import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import onboarding.LiveSelfieAcceptedEvent as QuoteMessage
import onboarding.LiveSelfieRejectedEvent as QuoteResponse
import com.tormetor.android.stocks.user.core.UserSession

internal class QuoteSocketSubscription(
    webSocketController: SocketListener,
    socketClient: WebSocketSubscriptionManager?,
    userSession: UserSession
) : SocketSubscription(webSocketController, socketClient, userSession, QuoteMessage::class.java, QuoteResponse::class.java)
