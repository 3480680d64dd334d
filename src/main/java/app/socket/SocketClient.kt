/*
 * Keeps the OkHttp client, request and current WebSocket for a BaseWebSocket subclass; disconnect
 * runs the base teardown first, then closes and clears the socket.
 */
package app.socket

import androidx.compose.foundation.p_2
import app.logging.LoggerFactory
import timer.MessageTimer
import com.tormetor.android.stocks.common.network.socket.BaseWebSocket
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class SocketClient(
    val okHttpClient: OkHttpClient,
    val request: Request,
    scope: p_2,
    json: Json,
    eventLoggerFactory: LoggerFactory
) : BaseWebSocket(scope, json, eventLoggerFactory) {

    val webSocketListener = WebSocketConnectionListener(this, MessageTimer(null))
    var webSocket: WebSocket? = null

    override fun disconnect() {
        super.disconnect()
        // 1000 is the WebSocket normal-closure code; null sends no reason text.
        webSocket?.close(1000, null)
        webSocket = null
    }
}
