// Stand-in for the backend's real-time side: the market's quotes move while the markets are open,
// the markets open and close, and the user's badge counts; each change goes out on the websocket to
// the connections subscribed to its channel. A new quote subscriber gets the current quote at once.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class RealtimeHandler(private val state: BackendState, private val socket: SocketHandler) : Handler {
    /** Each tick moves every quote by up to half a percent; seeded, so a run repeats. */
    private val random = Random(7)
    private var ticker: ScheduledExecutorService? = null

    /** Runs after each market move, once the new quotes are out. */
    val onTick: MutableList<() -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        socket.onSubscribe += { connection, channels ->
            channels.filter { it.startsWith(QUOTE_CHANNEL) }.forEach { channel ->
                state.securities[channel.removePrefix(QUOTE_CHANNEL)]?.let {
                    connection.socket.send(SocketHandler.event(QUOTE, quote(it)).toString())
                }
            }
        }
    }

    /** No HTTP routes: this area speaks only on the websocket. */
    override fun handle(call: Call): MockResponse? = null

    /** Moves the quotes every [periodMillis] until [stop]. */
    fun start(periodMillis: Long = 1000) {
        ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "market").apply { isDaemon = true } }
            .also { it.scheduleAtFixedRate(::tick, periodMillis, periodMillis, TimeUnit.MILLISECONDS) }
    }

    fun stop() {
        ticker?.shutdownNow()
        ticker = null
    }

    /** One market move: while open, each bid steps by -0.5 %..+0.5 % and the offer keeps its spread. */
    @Synchronized
    fun tick() {
        if (!state.marketsOpen) return
        state.securities.values.forEach { security ->
            val spread = security.offer - security.bid
            val step = BigDecimal(random.nextInt(11) - 5).movePointLeft(3)
            security.bid = (security.bid + security.bid * step).setScale(2, RoundingMode.HALF_UP).max(BigDecimal("0.01"))
            security.offer = security.bid + spread
            socket.publish(QUOTE_CHANNEL + security.id, QUOTE, quote(security))
            state.onQuote.forEach { it(security) }
        }
        onTick.forEach { it() }
    }

    /** Opens or closes every market; the bid at closing becomes the closing bid. */
    @Synchronized
    fun setMarketsOpen(open: Boolean) {
        if (state.marketsOpen == open) return
        state.marketsOpen = open
        state.securities.values.forEach { security ->
            if (!open) security.closingBid = security.bid
            socket.publish(
                MARKET_CHANNEL + "." + security.id,
                "market.updated",
                buildJsonObject {
                    put("id", security.id)
                    put("type", if (open) "MARKET_OPENED" else "MARKET_CLOSED")
                },
            )
        }
        socket.publish(MARKET_CHANNEL, if (open) "one.market.opened" else "all.markets.closed", JsonObject(emptyMap()))
    }

    /** Sends the user's unread inbox count on "users.me.badge". */
    fun publishBadge(user: BackendUser, inboxCount: Int) {
        socket.publish(
            "users.me.badge",
            "badge.notification",
            buildJsonObject {
                put("badges", buildJsonArray {
                    add(buildJsonObject {
                        put("type", "inbox")
                        put("value", inboxCount)
                    })
                })
            },
            user,
        )
    }

    companion object {
        const val QUOTE = "stocks.quote"
        const val QUOTE_CHANNEL = "stocks.quote."
        const val MARKET_CHANNEL = "stocks.market"

        fun quote(security: BackendSecurity) = buildJsonObject {
            put("id", security.id)
            put("bid", PortfolioHandler.money(security.bid))
            put("offer", PortfolioHandler.money(security.offer))
        }
    }
}
