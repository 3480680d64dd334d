package com.tormetor.android.stocks.common.network.util

import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import socket.callbacks.SocketEventListener

/**
 * The events of type [T] on [channelName] while collected: the handler is registered and the
 * channel subscribed on collection, and both are dropped when the collection ends.
 */
inline fun <reified T : Any> WebSocketSubscriptionManager.subscribe(
    webSocketController: SocketListener,
    channelName: String,
): Flow<T> = callbackFlow {
    val eventHandler = SocketEventListener<T> { trySend(it) }
    webSocketController.addEventHandler(T::class.java, eventHandler)
    subscribe(channelName)
    awaitClose {
        webSocketController.removeEventHandler(eventHandler)
        updateSubscriptions(null)
    }
}
