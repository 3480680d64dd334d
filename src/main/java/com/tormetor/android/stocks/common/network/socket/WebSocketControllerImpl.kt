/*
 * Owns the single socket client for a URI: connect builds the OkHttp request, creates the client
 * and opens the web socket, and disconnect closes it and tells activity listeners. It also joins
 * the connectivity monitor's listeners, registering the shared broadcast receiver when the list
 * was empty and unregistering it when the list becomes empty. Event handlers are kept per event
 * class, and channelCounts holds the reference counts that WebSocketSubscriptionManager keeps up.
 * A lazily made message timer calls handleReconnectMessage, which reconnects only while
 * shouldReconnect is set.
 */
package com.tormetor.android.stocks.common.network.socket

import android.content.IntentFilter
import android.os.Message
import androidx.compose.foundation.p_2
import com.tormetor.android.stocks.common.network.ConnectivityMonitor
import socket.callbacks.SocketEventListener
import kotlinx.serialization.json.Json
import okhttp3.Request
import app.socket.SocketClient
import app.socket.SocketClientFactory
import app.socket.WebSocketConnectionListener
import java.net.URI
import java.util.concurrent.ConcurrentSkipListSet
import timer.MessageTimer
import app.ui.inputfilter.HashCodeComparator

internal class WebSocketControllerImpl internal constructor(
    private val uri: URI,
    connectionFactory: SocketClientFactory,
    internal val json: Json,
    private val handlerFactory: p_2,
    private val networkMonitor: ConnectivityMonitor,
) : SocketListener {

    private val connectionFactory: SocketClientFactory = connectionFactory
    /**
     * Set by connect and cleared by disconnect; the reconnect timer and the subscription manager
     * call connect only while it is true.
     */
    internal var shouldReconnect = false
    internal var connection: SocketClient? = null
    internal val eventHandlers = mutableMapOf<Class<*>, MutableSet<SocketEventListener<*>>>()
    internal val activityListeners = ConcurrentSkipListSet<SocketCallback>(HashCodeComparator())
    internal val channelCounts = mutableMapOf<String, Int>()
    private val networkListener = SocketEventWrapper(this)

    override fun addEventHandler(
        eventClass: Class<*>,
        eventHandler: SocketEventListener<*>
    ) {
        // Creates the set for an event class on first use; a handler added under two classes sits
        // in both sets, and removeEventHandler clears it from every set.
        eventHandlers.getOrPut(eventClass) {
            ConcurrentSkipListSet(
                HashCodeComparator()
            )
        }.add(eventHandler)
    }

    override fun removeEventHandler(eventHandler: SocketEventListener<*>) {
        for (handlers in eventHandlers.values) {
            handlers.remove(eventHandler)
        }
    }

    private val connectionListener = SocketResultHolder(this)
    fun connect() {
        // A live client makes connect a no-op, so repeated calls do not open a second socket.
        if (connection != null) {
            return
        }

        shouldReconnect = true

        // Drops any pending reconnect message (what 0) so the timer does not call connect again on
        // top of this attempt.
        reconnectHandler.value.handler.removeMessages(0)
        val networkListeners = networkMonitor.listeners
        if (networkListeners.isEmpty()) {
            val receiver = networkMonitor.broadcastReceiver
            receiver.context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        networkListeners.add(networkListener)

        val factory = connectionFactory as SocketClientFactory
        val request = Request.Builder().url(uri.toString()).build()
        val client = SocketClient(factory.httpClient, request, handlerFactory, factory.json, factory.eventLoggerFactory)
        client.listener = connectionListener
        BaseWebSocket.logger.info("Connect")
        client.status = BaseWebSocket.Status.OPENING
        client.webSocket = client.okHttpClient.newWebSocket(client.request, client.webSocketListener)
        connection = client
    }

    fun disconnect() {
        reconnectHandler.value.handler.removeMessages(0)
        shouldReconnect = false
        val networkListeners = networkMonitor.listeners
        networkListeners.remove(networkListener)
        if (networkListeners.isEmpty()) {
            val receiver = networkMonitor.broadcastReceiver
            try {
                receiver.context.unregisterReceiver(receiver)
            } catch (e: Throwable) {
                // Ignored: the receiver may not be registered
            }
        }
        // With no client, the call only stops reconnects and removes the network listener;
        // activity listeners hear onDisconnected only when a client was actually closed.
        val connection = connection ?: return

        // The listener is cleared before disconnect, so the closing client has no listener left to
        // report to.
        connection.listener = null
        connection.disconnect()
        this.connection = null

        for (listener in activityListeners) {
            listener.onDisconnected()
        }
    }

    internal var reconnectDelay = 0

    internal val reconnectHandler = lazy {
        MessageTimer(WebSocketHandlerCallback(this, 0))
    }

    internal fun handleReconnectMessage(message: Message): Boolean {
        if (shouldReconnect) {
            connect()
        }
        return true
    }
}
