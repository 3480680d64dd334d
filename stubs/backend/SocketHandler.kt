// Stand-in for the backend's websocket: authenticates the upgrade by its access token, sends the
// connect event, keeps each connection's channel subscriptions and delivers published events.
package backend

import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class SocketConnection(val user: BackendUser?, val socket: WebSocket) {
    val channels: MutableSet<String> = LinkedHashSet()
}

class SocketHandler(private val state: BackendState) : Handler {
    val connections: MutableList<SocketConnection> = java.util.concurrent.CopyOnWriteArrayList()
    /** Told of each connection's newly subscribed channels, after they are recorded. */
    val onSubscribe: MutableList<(SocketConnection, List<String>) -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

    override fun handle(call: Call): MockResponse? {
        if (call.path != PATH) return null
        val user = call.user
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            private var connection: SocketConnection? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                // Without a valid access token the server refuses the session with connect.failed.
                if (user == null) {
                    webSocket.send(event("connect.failed").toString())
                    return
                }
                connection = SocketConnection(user, webSocket).also { connections += it }
                webSocket.send(event("connect.connected").toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val connection = connection ?: return
                val message = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return
                val added = synchronized(connection) {
                    val added = message.strings("subscribeTo").filter { connection.channels.add(it) }
                    connection.channels -= message.strings("unsubscribeFrom").toSet()
                    added
                }
                onSubscribe.forEach { it(connection, added) }
                state.log("WS " + text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                connections.remove(connection)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connections.remove(connection)
            }
        })
    }

    /** Channels the user's open connections are subscribed to. */
    fun subscriptions(user: BackendUser): Set<String> =
        connections.filter { it.user === user }.flatMap { synchronized(it) { it.channels.toList() } }.toSet()

    /**
     * Sends [body] as event type [type] on [channel] to each connection subscribed to it; a
     * `users.me.*` channel reaches only the connections of [user].
     */
    fun publish(channel: String, type: String, body: JsonObject, user: BackendUser? = null) {
        val text = event(type, body).toString()
        connections.filter { channel in it.channels && (user == null || it.user === user) }
            .forEach { it.socket.send(text) }
    }

    /**
     * [publish] once [millis] have passed, as the backend does after processing a request: the app
     * subscribes to the event while its request is under way.
     */
    fun publishLater(millis: Long, channel: String, type: String, body: JsonObject, user: BackendUser? = null) {
        Thread {
            Thread.sleep(millis)
            publish(channel, type, body, user)
        }.apply { isDaemon = true }.start()
    }

    companion object {
        const val PATH = "/ws"

        fun event(type: String, body: JsonObject? = null) = buildJsonObject {
            put("t", type)
            put("id", UUID.randomUUID().toString())
            if (body != null) put("body", body)
        }

        private fun JsonObject.strings(key: String): List<String> =
            (this[key] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
    }
}
