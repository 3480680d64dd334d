package app.socket

import com.tormetor.android.stocks.common.network.socket.WebSocket.Error
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timer.MessageTimer

/**
 * OkHttp's callbacks for one socket client. OkHttp calls them on its reader thread; each is
 * handed to the client on the main thread through the timer's handler, where the controller's
 * state lives. Callbacks of a socket that the client no longer holds are dropped.
 */
class WebSocketConnectionListener(
    private val client: SocketClient,
    private val timer: MessageTimer,
) : WebSocketListener() {

    private fun post(webSocket: WebSocket, action: () -> Unit) {
        timer.handler.post {
            if (client.webSocket === webSocket) action()
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) = post(webSocket) { client.onOpen() }

    override fun onMessage(webSocket: WebSocket, text: String) = post(webSocket) { client.handleMessage(text) }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
        post(webSocket) { client.handleDisconnect(Error.CONNECTION_ERROR) }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
        post(webSocket) { client.handleDisconnect(Error.CONNECTION_ERROR) }
}
