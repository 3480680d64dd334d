package app.socket

import app.logging.LoggerFactory
import app.timeouts.TimeoutConverter
import com.tormetor.android.stocks.common.network.socket.SocketObserver
import kotlinx.serialization.json.b_2
import okhttp3.OkHttpClient
import okhttp3.g0_2
import java.util.concurrent.TimeUnit

class SocketClientFactory(
    client: OkHttpClient,
    val json: b_2,
    val eventLoggerFactory: LoggerFactory
) : SocketObserver {

    /**
     * Both values go through TimeoutConverter in milliseconds: 60000 ms is 60 seconds, and 0 stays
     * zero.
     */
    val httpClient = OkHttpClient(
        g0_2(client).apply {
            y = TimeoutConverter.toMillis(60000L, TimeUnit.MILLISECONDS)
            z = TimeoutConverter.toMillis(0L, TimeUnit.MILLISECONDS)
        }
    )
}
