/*
 * Turns portfolio socket events into a Flow of PositionEvent for one security, or for all
 * securities when securityId is null. Each collection registers a change handler and a delete
 * handler, then either subscribes to the portfolio channel or, with no user, calls
 * updateSubscriptions(null). When collection is cancelled, it removes both handlers and runs the
 * same user check and subscription call again.
 */
package com.tormetor.android.stocks.features.all.common.portfolio

import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import app.socket.portfolio.NestedPayloadEvent
import app.socket.portfolio.PositionSocketEvent
import socket.callbacks.SocketEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.tormetor.android.stocks.user.core.UserSession

class PortfolioSubscriptionHelper(
    private val webSocketController: SocketListener,
    private val subscriptionManager: WebSocketSubscriptionManager,
    private val userSession: UserSession
) {

    fun subscribeToPositionEvents(
        securityId: String?
    ): Flow<PositionEvent> = callbackFlow {
        // Both handlers are added before the subscription call, so events that arrive right after
        // subscribing already have a listener.
        val positionChangedHandler = SocketEventListener<PositionSocketEvent> { event ->
            if (securityId == null || securityId == event.position.security.id) {
                // trySend does not suspend, and its result is ignored, so an event that cannot be
                // buffered is dropped.
                trySend(PositionChanged(event.position))
            }
        }
        val positionDeletedHandler = SocketEventListener<NestedPayloadEvent> { event ->
            if (securityId == null || securityId == event.payload.value) {
                // payload.value is both the filter key and the emitted id.
                trySend(PositionDeleted(event.payload.value))
            }
        }
        webSocketController.addEventHandler(PositionSocketEvent::class.java, positionChangedHandler)
        webSocketController.addEventHandler(NestedPayloadEvent::class.java, positionDeletedHandler)

        // The user is read when collection starts and read again on close, so a login or logout in
        // between changes which call runs.
        if (userSession.user == null) {
            subscriptionManager.updateSubscriptions(null)
        } else {
            subscriptionManager.subscribe(PORTFOLIO)
        }

        // awaitClose keeps the producer suspended until the collector cancels.
        awaitClose {
            webSocketController.removeEventHandler(positionChangedHandler)
            webSocketController.removeEventHandler(positionDeletedHandler)

            if (userSession.user == null) {
                subscriptionManager.updateSubscriptions(null)
            } else {
                subscriptionManager.subscribe(PORTFOLIO)
            }
        }
    }

    companion object {
        private const val PORTFOLIO = "users.me.portfolio.v2"
    }
}
