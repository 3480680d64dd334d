/*
 * Implements a no-argument function that tears down a socket subscription: it detaches an event
 * listener from the socket controller, then clears the subscription manager's subscriptions by
 * passing null.
 */
package com.tormetor.android.stocks.common.network.util

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager

class SubscribeCleanupAction(
    private val webSocketController: SocketListener,
    private val eventHandler: SocketEventListener,
    private val thisSubscribe: WebSocketSubscriptionManager,
) : () -> Unit {
    /**
     * The cast needs the listener to be a WebSocketControllerImpl; any other SocketListener throws
     * ClassCastException here, before the subscriptions are cleared.
     */
    override fun invoke() {
        // Remove the event handler from the controller.
        (webSocketController as WebSocketControllerImpl).removeEventHandler(eventHandler)
        // Then update the subscriptions with null.
        thisSubscribe.updateSubscriptions(null)
    }
}
