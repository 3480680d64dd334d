/*
 * Tracks a socket's connection status and routes each incoming JSON text as a decoded
 * WebSocketEvent. onOpen moves to CONNECTING and arms a 10-second timeout. A SocketResponse marks
 * the socket CONNECTED, cancels that timeout, resets the controller's reconnect delay and
 * resubscribes its channels. handleDisconnect clears the listener, notifies the activity listeners
 * and schedules a reconnect with a doubling delay, and send works only while CONNECTED.
 */
package com.tormetor.android.stocks.common.network.socket

import androidx.compose.foundation.p_2
import androidx.fragment.app.FragmentActivity
import com.tormetor.android.stocks.common.domain.socket.SocketRequest
import com.tormetor.android.stocks.common.domain.socket.SocketResponse
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import socket.callbacks.SocketEventListener
import java.nio.channels.NotYetConnectedException
import kotlinx.serialization.json.Json
import logging.Logger
import app.logging.LoggerFactory
import app.socket.SocketClient
import timer.MessageTimer
import app.lifecycle.FragmentRefreshable
import app.lifecycle.ResumedActivityTracker

abstract class BaseWebSocket(
    handlerFactory: p_2,
    private val json: Json,
    eventLoggerFactory: LoggerFactory
) : SocketHolderBase() {
    companion object {
        internal val logger: Logger = LoggerFactory.getLogger("WS")
    }

    /**
     * Only CONNECTED allows send. onOpen sets CONNECTING and disconnect sets CLOSED, while OPENING
     * is checked by the lifecycle observer but never set in this class.
     */
    enum class Status {
        CLOSED,
        OPENING,
        CONNECTING,
        CONNECTED
    }

    var status = Status.CLOSED

    private val eventLogger2 = eventLoggerFactory.create(logger)

    /**
     * Removes the message that onOpen queued, so the connect timeout cannot fire once the socket
     * is closed.
     */
    open fun disconnect() {
        logger.info("Disconnecting")
        status = Status.CLOSED
        timeoutTimer.handler.removeMessages(0)
    }

    // Fires when the connect message does not arrive in time
    private val timeoutTimer = MessageTimer(WebSocketHandlerCallback(this, 1))

    fun handleDisconnect(error: WebSocket.Error) {
        logger.warn("Disconnect {}", error)

        disconnect()
        // The listener is cleared before anyone is notified, so a second disconnect finds null and
        // only marks the socket CLOSED again.
        val resultHolder = listener
        listener = null
        if (resultHolder != null) {
            val controller = resultHolder.controller
            for (connectionListener in controller.activityListeners) {
                connectionListener.onDisconnected()
            }
            val connection = controller.connection
            if (connection != null) {
                connection.listener = null
                controller.connection = null
                // Back off exponentially, up to 32 seconds
                val delay = controller.reconnectDelay
                // The wait uses the value read before doubling, so successive failures wait 0, 1,
                // 2, 4, 8, 16 and 32 seconds, and 32 thereafter. The first retry therefore runs at
                // once.
                if (delay == 0) {
                    controller.reconnectDelay = 1
                } else if (delay < 32) {
                    controller.reconnectDelay = delay * 2
                }
                controller.reconnectHandler.value.handler.sendEmptyMessageDelayed(0, delay * 1000L)
            }
        }
    }

    fun handleMessage(message: String) {
        // Text that does not decode is logged raw and dropped. kotlinx serialization's
        // SerializationException extends IllegalArgumentException, so this catch covers it.
        val response = try {
            json.decodeFromString(WebSocketEvent.serializer(), message)
        } catch (e: IllegalArgumentException) {
            eventLogger2.logException(message, e)
            null
        }

        if (response == null) {
            eventLogger2.logMessage(message)
            return
        }

        eventLogger2.logWarning(
            response.type,
            message
        )

        // A SocketResponse is the connect acknowledgement, and a SocketRequest is treated as an
        // auth failure that tears the connection down. Any other event is dispatched by its
        // runtime class.
        when (response) {
            is SocketResponse -> {
                logger.info("Connected")
                status = Status.CONNECTED
                timeoutTimer.handler.removeMessages(0)
                val resultHolder = listener
                if (resultHolder != null) {
                    val controller = resultHolder.controller
                    // A successful connect resets the backoff, so the next failure retries
                    // immediately, and it drops any reconnect still queued.
                    controller.reconnectDelay = 0
                    controller.reconnectHandler.value.handler.removeMessages(0)
                    val connection = controller.connection
                    if (connection != null) {
                        val channelCounts = controller.channelCounts
                        if (channelCounts.isNotEmpty()) {
                            // Resubscribe to every channel still in use
                            val subscription = WebSocketSubscriptionMessage(channelCounts.keys, null)
                            connection.send(
                                controller.json.encodeToString(
                                    WebSocketSubscriptionMessage.serializer(),
                                    subscription
                                )
                            )
                        }
                        for (connectionListener in controller.activityListeners) {
                            // Every activity listener is cast to ResumedActivityTracker. Listeners
                            // with no current activity are skipped, and the others refresh their
                            // activity and renotify its fragments.
                            val activity = (connectionListener as ResumedActivityTracker).currentActivity ?: continue
                            if (activity is FragmentRefreshable) {
                                activity.refresh()
                            }
                            if (activity is FragmentActivity) {
                                for (fragment in activity.supportFragmentManager.fragments) {
                                    ResumedActivityTracker.notifyResumedFragments(fragment)
                                }
                            }
                        }
                    }
                }
            }

            is SocketRequest -> handleDisconnect(WebSocket.Error.AUTH_ERROR)
            else -> {
                val resultHolder = listener
                if (resultHolder != null) {
                    // Handlers are looked up by the event's exact runtime class, so handlers keyed
                    // by a supertype are not found.
                    val handlers = resultHolder.controller.eventHandlers[response.javaClass]
                    if (handlers != null) {
                        for (handler in handlers) {
                            @Suppress("UNCHECKED_CAST")
                            val eventHandler = handler as SocketEventListener<WebSocketEvent>
                            eventHandler.onSocketEvent(response)
                        }
                    }
                }
            }
        }
    }

    fun onOpen() {
        logger.info("Opened")
        status = Status.CONNECTING

        // Clearing first keeps only one timeout pending if onOpen runs again, which restarts the
        // 10-second window.
        timeoutTimer.handler.removeMessages(0)
        timeoutTimer.handler.sendEmptyMessageDelayed(0, 10000L)
    }

    fun send(message: String) {
        // Throws in CLOSED, OPENING or CONNECTING, so callers must wait for the connect
        // acknowledgement before sending.
        if (status != Status.CONNECTED) {
            throw NotYetConnectedException()
        }
        logger.info("Sending {}", message)
        (this as SocketClient).webSocket?.send(message)
    }
}
