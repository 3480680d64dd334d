/*
 * Turns order-update socket messages into a Flow of OrderUpdate and switches the orders
 * subscription on and off around collection. Each collection adds its own OrderUpdateMessage
 * listener, sets isEnabled and calls updateSubscription. On close it removes the listener, clears
 * the flag and updates again. A subscription is requested only when the flag is set and the
 * session has a user.
 */
package com.tormetor.android.stocks.features.all.common.order

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.orders.update.OrderUpdateMessage
import com.tormetor.android.stocks.user.core.UserSession

class OrderChangeSubscriptionHelper(
        private val webSocketController: SocketListener,
        private val socketSubscriber: WebSocketSubscriptionManager,
        private val userSession: UserSession,
) {

    /**
     * Starts false; updateSubscription combines it with the current user.
     */
    var isEnabled: Boolean by ObservablePropertyBinder(4, false, this)
    internal val socket get() = webSocketController

    /**
     * Casts every event to OrderUpdateMessage; nothing happens while orderChangeCallback is null.
     */
    internal val orderChangeCallbackHandler = SocketEventListener<WebSocketEvent> { event ->
        orderChangeCallback?.invoke((event as OrderUpdateMessage).orderUpdate)
    }

    var orderChangeCallback: ((OrderUpdate) -> Unit)? = null

    internal fun updateSubscription() {
        // Read on every call, so with no user the call clears subscriptions even when enabled.
        val user = userSession.user
        when {
            isEnabled && user != null -> socketSubscriber.subscribe("users.me.orders")
            else -> socketSubscriber.updateSubscriptions(null)
        }
    }

    fun subscribeToNewEvent(): Flow<OrderUpdate> = callbackFlow {
        // trySend does not block the socket thread; if the buffer is full, the update is dropped.
        val orderUpdateHandler = SocketEventListener<WebSocketEvent> { trySend((it as OrderUpdateMessage).orderUpdate) }
        webSocketController.addEventHandler(OrderUpdateMessage::class.java, orderUpdateHandler)
        isEnabled = true
        updateSubscription()

        // The handler is removed before the flag is cleared and subscriptions are updated.
        awaitClose {
            webSocketController.removeEventHandler(orderUpdateHandler)
            isEnabled = false
            updateSubscription()
        }
    }
}
