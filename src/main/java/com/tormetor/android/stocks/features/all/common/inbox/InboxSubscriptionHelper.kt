/*
 * Turns inbox socket messages into a Flow of Inbox payloads and keeps the inbox subscription on
 * only while at least one collection is running. Each collection registers its own PayloadMessage
 * listener, counts itself, sets isEnabled and calls updateSubscription. When a collection ends, it
 * removes its listener, and once the count reaches zero it clears the flag and calls
 * updateSubscription again.
 */
package com.tormetor.android.stocks.features.all.common.inbox

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.socket.messages2.PayloadMessage
import app.inbox.model.Inbox

internal class InboxSubscriptionHelper(
    private val webSocketController: SocketListener,
    private val socketSubscriber: WebSocketSubscriptionManager,
) {
    /**
     * Starts false; updateSubscription reads it to choose between subscribing and clearing.
     */
    var isEnabled: Boolean by ObservablePropertyBinder(3, false, this)
    internal val socket get() = webSocketController

    /**
     * Casts every event to PayloadMessage, so it only works when registered for that type; events
     * are ignored while eventCallback is null.
     */
    internal val eventCallbackHandler = SocketEventListener<WebSocketEvent> { event ->
        eventCallback?.invoke((event as PayloadMessage).payload)
    }

    var eventCallback: ((Inbox) -> Unit)? = null

    /**
     * Count of live collections; it is only changed inside blocks synchronized on this helper.
     */
    private var activeCollectors = 0

    internal fun updateSubscription() {
        when {
            isEnabled -> socketSubscriber.subscribe("users.me.inbox")
            else -> socketSubscriber.updateSubscriptions(null)
        }
    }

    /**
     * Each collector adds its own handler, and cancelling collection removes it and clears the
     * flag once no collector remains.
     */
    fun subscribeToNewEvents(): Flow<Inbox> = callbackFlow {
        // trySend never suspends the socket thread; if the channel buffer is full, the payload is
        // dropped.
        val inboxEventHandler = SocketEventListener<WebSocketEvent> { event ->
            trySend((event as PayloadMessage).payload)
        }
        webSocketController.addEventHandler(PayloadMessage::class.java, inboxEventHandler)
        synchronized(this@InboxSubscriptionHelper) {
            // Example: two collections raise the count to 2, and cancelling one leaves it at 1, so
            // the subscription stays; cancelling the other reaches 0 and clears it.
            activeCollectors++
            isEnabled = true
            updateSubscription()
        }

        // Runs on cancellation or close; the handler is removed first so no further sends reach
        // the closed channel.
        awaitClose {
            webSocketController.removeEventHandler(inboxEventHandler)
            synchronized(this@InboxSubscriptionHelper) {
                activeCollectors--
                if (activeCollectors == 0) {
                    isEnabled = false
                    updateSubscription()
                }
            }
        }
    }
}
