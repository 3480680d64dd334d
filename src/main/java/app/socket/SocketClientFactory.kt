package app.socket

import app.logging.LoggerFactory
import com.tormetor.android.stocks.common.network.socket.SocketObserver
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class SocketClientFactory(
    client: OkHttpClient,
    val json: Json,
    val eventLoggerFactory: LoggerFactory
) : SocketObserver {

    /**
     * The connect timeout is 60000 ms, 60 seconds; the read timeout is 0, none, as the socket
     * stays open waiting for events.
     */
    val httpClient = client.newBuilder()
        .connectTimeout(60000L, TimeUnit.MILLISECONDS)
        .readTimeout(0L, TimeUnit.MILLISECONDS)
        .build()
}
