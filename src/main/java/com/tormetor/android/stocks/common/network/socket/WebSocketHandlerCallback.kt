/*
 * Routes timer messages by kind: kind 0 goes to the controller's reconnect handling, and any other
 * kind makes the socket disconnect with a connect-message timeout. Every message is reported as
 * handled.
 */
package com.tormetor.android.stocks.common.network.socket

import android.os.Handler
import android.os.Message

// kind 0: reconnect timer of the controller, otherwise: connect timeout of the socket
internal class WebSocketHandlerCallback internal constructor(
    private val target: Any,
    private val kind: Int
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return when (kind) {
            0 -> (target as WebSocketControllerImpl).handleReconnectMessage(msg)

            else -> {
                (target as BaseWebSocket).handleDisconnect(WebSocket.Error.CONNECT_MESSAGE_TIMED_OUT)
                true
            }
        }
    }
}
