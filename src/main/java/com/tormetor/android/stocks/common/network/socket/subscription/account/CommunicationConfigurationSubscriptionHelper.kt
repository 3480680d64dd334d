/*
 * Turns communication configuration socket messages into a flow. On collection it registers a
 * message handler, then subscribes to the configuration channel only when a user is signed in;
 * otherwise it clears the subscriptions. When the flow closes, the handler is removed and the
 * subscriptions are cleared.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.account

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.model.user.CommunicationConfiguration
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import app.socket.event.CommunicationMessage
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.tormetor.android.stocks.user.core.UserSession

class CommunicationConfigurationSubscriptionHelper @Inject constructor(
    private val webSocketController: SocketListener,
    private val subscriptionSender: WebSocketSubscriptionManager,
    private val userSession: UserSession,
) : CommunicationConfigurationProvider {

    fun subscribeToEvent(): Flow<CommunicationConfiguration?> = callbackFlow {
        val messageListener = SocketEventListener<CommunicationMessage> {
            trySend(it.config.configuration)
        }

        webSocketController.addEventHandler(CommunicationMessage::class.java, messageListener)
        // With no user, the handler stays registered, but the subscription is cleared, so no
        // configuration arrives.
        if (userSession.user != null) {
            subscriptionSender.subscribe("users.me.configuration.communication")
        } else {
            subscriptionSender.updateSubscriptions(null)
        }

        // Runs when the collector cancels, so a later collection starts with a fresh handler.
        awaitClose {
            webSocketController.removeEventHandler(messageListener)
            subscriptionSender.updateSubscriptions(null)
        }
    }
}
