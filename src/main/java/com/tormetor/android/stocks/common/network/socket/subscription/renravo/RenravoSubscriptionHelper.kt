/*
 * Bridges socket renravo messages to a cold Flow. Each collection registers its own handler with
 * the socket listener. It then subscribes to the renravo topic when the session has a user, and
 * otherwise calls updateSubscriptions(null). When collection ends, it removes that handler and
 * calls updateSubscriptions(null) again, so the handler lives only as long as its collector.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.renravo

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSubscription
import renravo.RenravoMessage

class RenravoSubscriptionHelper(
    private val webSocketController: SocketListener,
    private val eventSink: WebSocketSubscriptionManager,
    private val userSession: UserSession,
) {

    /**
     * Every collector gets its own handler. Each RenravoSubscription event emits the same
     * RenravoSingleton, so collectors learn only that a renravo happened, not what it
     * contained.
     */
    fun subscribeToEvent(): Flow<RenravoSingleton> = callbackFlow {
        val socketEventListener = SocketEventListener<RenravoSubscription> {
            // trySend does not suspend, so it can run inside the socket callback; its result is
            // ignored, so an event that meets a full buffer or a closed channel is dropped.
            this@callbackFlow.trySend(RenravoSingleton.INSTANCE)
        }
        // The handler is added before subscribing so that messages arriving right after the
        // subscribe call already find it.
        webSocketController.addEventHandler(RenravoMessage::class.java, socketEventListener)

        // The user check runs once per collection, so a user who appears later is only picked up
        // by a new collection.
        if (userSession.user == null) eventSink.updateSubscriptions(null) else eventSink.subscribe(
            "users.me.renravo.updated")

        awaitClose {
            webSocketController.removeEventHandler(socketEventListener)
            // Runs when the collector is cancelled or the flow closes.
            eventSink.updateSubscriptions(null)
        }
    }
}
