package app.socket

import androidx.compose.foundation.p_2
import app.logging.LoggerFactory
import app.timer.MessageTimer
import app.websocket.SocketConnection
import com.tormetor.android.stocks.common.network.socket.BaseWebSocket
import kotlinx.serialization.json.b_2
import okhttp3.OkHttpClient
import okhttp3.j0_2

class SocketClient(
    val client: OkHttpClient,
    val listener: j0_2,
    scope: p_2,
    json: b_2,
    eventLoggerFactory: LoggerFactory
) : BaseWebSocket(scope, json, eventLoggerFactory) {

    /**
     * The timer is built with null here, so this client supplies nothing to it at construction.
     */
    val sessionHandler = WebSocketConnectionListener(this, MessageTimer(null))
    var webSocket: SocketConnection? = null

    /**
     * Closes the base state first, then the socket. Clearing the reference afterwards makes a
     * repeated disconnect() skip the close.
     */
    override fun disconnect() {
        super.disconnect()
        // 1000 is the WebSocket protocol's normal-closure status code. No reason text is sent.
        webSocket?.close(1000, null)
        webSocket = null
    }
}
