// Stand-in for the backend's watchlist and price alerts: the user's followed securities with their
// quotes (market-query following, market-presentation follow/unfollow, "users.me.securities"), and
// the user's price alerts per market (alerts-query, alerts-presentation, "users.me.alerts"). An
// alert fires, once, when a quote crosses its price from the side the bid was on when it was set.
// Also the financial calendar (product-stats selraLix): the earnings and ex-dividend dates of the
// market's securities over the next three months, computed from each security and its quote, with
// their counts for the Newsroom's card; and
// the logbook (history-query): the user's orders, deposits and withdrawals, in pages going back in time (each oldest first).
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** A price alert on one market: fires when the bid reaches [price] from the [setAtBid] side. */
class BackendAlert(
    val id: String,
    val marketId: String,
    var price: BigDecimal,
    var setAtBid: BigDecimal,
    var setAt: Instant,
) {
    /** When and at which bid the alert fired; null while it waits. */
    var triggeredAt: Instant? = null
    var triggerPrice: BigDecimal? = null
}

class WatchlistHandler(state: BackendState, private val socket: SocketHandler) : Handler {

    init {
        state.onQuote += { quoteChanged(state, it) }
    }

    override fun handle(call: Call): MockResponse? {
        val path = call.path
        if (path != FOLLOWING && !path.startsWith(FOLLOW) && !path.startsWith(ALERTS_QUERY) &&
            !path.startsWith(ALERTS_PRESENTATION) && path != CALENDAR && path != OVERVIEW && path != LOGBOOK
        ) return null
        val user = call.user ?: return unauthorized()
        return when {
            call.isRoute("GET", LOGBOOK) -> logbook(call, user)
            call.isRoute("GET", CALENDAR) -> synchronized(call.state) { ok(calendarJson(call.state, LocalDate.now())) }
            call.isRoute("GET", OVERVIEW) -> synchronized(call.state) { ok(overviewJson(calendarJson(call.state, LocalDate.now()))) }
            call.isRoute("GET", FOLLOWING) -> following(call.state, user)
            path.startsWith(FOLLOW) -> follow(call, user, path.removePrefix(FOLLOW))
            call.isRoute("GET", "$ALERTS_QUERY/alerts") -> synchronized(call.state) {
                ok(buildJsonArray { user.alerts.values.forEach { add(alertJson(call.state, it)) } })
            }
            call.method == "GET" && path.startsWith(ALERTS_QUERY) -> synchronized(call.state) {
                val alert = user.alerts[marketId(path, ALERTS_QUERY)]
                    ?: return error(404, "STOCKS_ALERTS_006", "No alert for this market")
                ok(alertJson(call.state, alert))
            }
            call.method == "PUT" && path.startsWith(ALERTS_PRESENTATION) ->
                setAlert(call, user, marketId(path, ALERTS_PRESENTATION))
            call.method == "DELETE" && (path.startsWith(ALERTS_PRESENTATION) || path.startsWith(ALERTS_QUERY)) ->
                deleteAlert(call.state, user, marketId(path, if (path.startsWith(ALERTS_QUERY)) ALERTS_QUERY else ALERTS_PRESENTATION))
            else -> error(405, "METHOD_NOT_ALLOWED", call.method)
        }
    }

    private fun following(state: BackendState, user: BackendUser): MockResponse = synchronized(state) {
        val followed = user.followed.mapNotNull { state.securities[it] }.sortedBy { it.name }
        ok(buildJsonObject {
            put("securities", buildJsonObject {
                TYPES.forEach { type ->
                    put(type, buildJsonArray {
                        followed.filter { it.type == type }.forEach { add(followedJson(state, it)) }
                    })
                }
            })
        })
    }

    private fun follow(call: Call, user: BackendUser, id: String): MockResponse {
        val state = call.state
        val security = synchronized(state) { state.securities[id] }
            ?: return error(404, "SECURITY_001", "Unknown security $id")
        when (call.method) {
            "PUT" -> {
                val added = synchronized(state) { user.followed.add(id) }
                if (added) socket.publish(SECURITIES, "security.followed", followedJson(state, security), user)
            }
            "DELETE" -> {
                val removed = synchronized(state) { user.followed.remove(id) }
                if (removed) socket.publish(SECURITIES, "security.unfollowed", buildJsonObject { put("isin", id) }, user)
            }
            else -> return error(405, "METHOD_NOT_ALLOWED", call.method)
        }
        return noContent()
    }

    private fun setAlert(call: Call, user: BackendUser, marketId: String): MockResponse {
        val state = call.state
        val price = call.body?.get("alertPrice")?.jsonObject?.get("amount")?.jsonPrimitive?.content
            ?.toBigDecimalOrNull()
            ?: return error(400, "BAD_REQUEST", "An alertPrice is required")
        if (price.signum() <= 0) return error(400, "STOCKS_ALERTS_002", "The alert price must be above zero")
        val alert = synchronized(state) {
            val security = state.securities[marketId]
                ?: return error(404, "SECURITY_001", "Unknown market $marketId")
            // Setting an alert again moves it and makes it wait anew.
            (user.alerts[marketId] ?: BackendAlert(UUID.randomUUID().toString(), marketId, price, security.bid, Instant.now()))
                .apply {
                    this.price = price
                    setAtBid = security.bid
                    setAt = Instant.now()
                    triggeredAt = null
                    triggerPrice = null
                    user.alerts[marketId] = this
                }
        }
        socket.publish(ALERTS, "user.priceAlertSet", buildJsonObject {
            put("marketId", marketId)
            put("alertId", alert.id)
            put("alertPrice", PortfolioHandler.money(alert.price))
            put("setAtBid", PortfolioHandler.money(alert.setAtBid))
            put("setAt", alert.setAt.toString())
        }, user)
        return noContent()
    }

    private fun deleteAlert(state: BackendState, user: BackendUser, marketId: String): MockResponse {
        val alert = synchronized(state) { user.alerts.remove(marketId) }
            ?: return error(404, "STOCKS_ALERTS_006", "No alert for this market")
        socket.publish(ALERTS, "user.priceAlertDeleted", buildJsonObject {
            put("marketId", marketId)
            put("alertId", alert.id)
        }, user)
        return noContent()
    }

    /**
     * Fires every waiting alert on [security] whose price the bid has now reached, from the side
     * the bid was on when the alert was set; each fires once and then stays triggered.
     */
    fun quoteChanged(state: BackendState, security: BackendSecurity) {
        val fired = synchronized(state) {
            state.users.values.flatMap { user ->
                user.alerts[security.id]?.takeIf { it.triggeredAt == null && it.isCrossedBy(security.bid) }
                    ?.let { alert ->
                        alert.triggeredAt = Instant.now()
                        alert.triggerPrice = security.bid
                        listOf(user to alert)
                    }.orEmpty()
            }
        }
        fired.forEach { (user, alert) ->
            socket.publish(ALERTS, "user.priceAlertTriggered", buildJsonObject {
                put("marketId", alert.marketId)
                put("alertId", alert.id)
                put("triggerPrice", PortfolioHandler.money(alert.triggerPrice!!))
                put("alertPrice", PortfolioHandler.money(alert.price))
                put("triggeredAt", alert.triggeredAt.toString())
                put("productName", security.name)
            }, user)
        }
    }

    /**
     * One page of the user's history: at most `limit` entries older than `before` (epoch millis;
     * none given means from now), the newest of them, oldest first, only the orders of `isin` when one is given; or,
     * with `id`, that one entry.
     */
    private fun logbook(call: Call, user: BackendUser): MockResponse {
        val before = call.query("before")?.let { it.toLongOrNull() ?: return error(400, "BAD_REQUEST", "before must be epoch millis") }
            ?: Long.MAX_VALUE
        val limit = call.query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 30
        val isin = call.query("isin")
        val id = call.query("id")
        val entries = synchronized(user.history) {
            if (id != null) {
                // One entry by its id, as a link to it names it.
                user.history.filter { it.id == id }.ifEmpty { return error(404, "LOGBOOK_001", "No logbook entry $id") }
            } else {
                // The newest [limit] entries before [before], oldest first: the app puts each page
                // in front of the last and pages on from the front (oldest) entry.
                user.history.filter { it.time < before && (isin == null || it.isin == isin) }
                    .sortedByDescending { it.time }.take(limit).reversed()
            }
        }
        return ok(buildJsonObject {
            put("logbookEntry", buildJsonArray {
                entries.forEach { entry ->
                    add(buildJsonObject {
                        put("type", entry.type)
                        put("creationDate", entry.time)
                        put("envelopId", entry.id)
                        put("content", entry.content)
                    })
                }
            })
        })
    }

    /**
     * The stocks and ETFs report earnings in catalogue order, one every [SPREAD] days from [today]
     * (the first today), each going ex-dividend two days after, and again every [QUARTER] days; the
     * dividend is a quarter of a yearly yield on the bid, paid two weeks after the ex-date. Only days
     * with events, from [today] for three months, are listed.
     */
    private fun calendarJson(state: BackendState, today: LocalDate): JsonObject {
        val days = sortedMapOf<LocalDate, MutableList<JsonObject>>()
        state.securities.values.filter { it.type == "EQTY" || it.type == "ETF" }.forEachIndexed { index, security ->
            for (quarter in 0..1) {
                val earnings = today.plusDays((index * SPREAD + quarter * QUARTER).toLong())
                val exDividend = earnings.plusDays(2)
                days.getOrPut(earnings) { mutableListOf() } += eventJson("EARNINGS", security, null)
                days.getOrPut(exDividend) { mutableListOf() } += eventJson("EX_DIVIDEND", security, exDividend)
            }
        }
        val end = today.plusMonths(3)
        return buildJsonObject {
            put("calendar", buildJsonArray {
                days.filterKeys { !it.isBefore(today) && it.isBefore(end) }.forEach { (date, events) ->
                    add(buildJsonObject {
                        put("date", date.toString())
                        put("events", buildJsonArray { events.forEach { add(it) } })
                    })
                }
            })
        }
    }

    /** The Newsroom's card: how many earnings and ex-dividend dates the three months' [calendar] lists. */
    private fun overviewJson(calendar: JsonObject) = buildJsonObject {
        val types = calendar["calendar"]!!.jsonArray.flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject["eventType"]!!.jsonPrimitive.content }
        put("overview", buildJsonObject {
            put("earningsCount", types.count { it == "EARNINGS" })
            put("exDividendCount", types.count { it == "EX_DIVIDEND" })
        })
    }

    private fun eventJson(type: String, security: BackendSecurity, exDate: LocalDate?) = buildJsonObject {
        put("eventType", type)
        put("eventData", buildJsonObject {
            put("security", PortfolioHandler.securityJson(security))
            if (exDate != null) {
                val amount = (security.bid * DIVIDEND_YIELD).divide(BigDecimal(4), 2, RoundingMode.HALF_UP)
                put("dividendAmount", PortfolioHandler.money(amount))
                put("dividendYield", (DIVIDEND_YIELD * BigDecimal(100)).setScale(2).toPlainString())
                put("dividendPayoutDate", exDate.plusDays(14).toString())
            }
        })
    }

    private fun BackendAlert.isCrossedBy(bid: BigDecimal): Boolean =
        if (price >= setAtBid) bid >= price else bid <= price

    companion object {
        const val FOLLOWING = "/market-query/21/users/me/following"
        const val FOLLOW = "/market-presentation/21/users/me/following/stocks/"
        const val ALERTS_QUERY = "/alerts-query/21/users/me/financial-products"
        const val ALERTS_PRESENTATION = "/alerts-presentation/21/users/me/financial-products"
        const val SECURITIES = "users.me.securities"
        const val ALERTS = "users.me.alerts"
        const val CALENDAR = "/product-stats/21/selraLix/3M"
        const val OVERVIEW = "$CALENDAR/overview"
        const val LOGBOOK = "/history-query/21/users/me/logbook"

        /**
         * Adds a deposit of [amount] EUR to the user's history; the handlers that move the cash call
         * it. [ibanEnd] and [bankCode] name the account it came from.
         */
        fun recordDeposit(user: BackendUser, amount: BigDecimal, method: String, ibanEnd: String?, bankCode: String?) =
            record(user, "account.deposit", null, buildJsonObject {
                put("amount", PortfolioHandler.money(amount))
                // The logbook knows bank transfers (SEPA); every other way in is external.
                put("method", if (method == "BANK_TRANSFER") "SEPA" else "EXTERNAL")
                put("ibanEnd", ibanEnd)
                put("bankCode", bankCode)
                put("fee", PortfolioHandler.money(BigDecimal.ZERO))
            })

        /** Adds a withdrawal of [amount] EUR to the account ending in [ibanEnd] to the user's history. */
        fun recordWithdrawal(user: BackendUser, amount: BigDecimal, ibanEnd: String, bankCode: String) =
            record(user, "account.withdraw", null, buildJsonObject {
                put("amount", PortfolioHandler.money(amount))
                put("ibanEnd", ibanEnd)
                put("bankCode", bankCode)
                put("fee", PortfolioHandler.money(BigDecimal.ZERO))
            })

        /** Adds an order, as the order details send it ([securityOrder]: the order and its security's name). */
        fun recordOrder(user: BackendUser, isin: String, securityOrder: JsonObject) =
            record(user, "order", isin, securityOrder)

        private fun record(user: BackendUser, type: String, isin: String?, content: JsonObject) =
            synchronized(user.history) {
                // Entries are paged by time, so each gets its own millisecond.
                val time = maxOf(System.currentTimeMillis(), (user.history.lastOrNull()?.time ?: 0) + 1)
                BackendHistoryEntry(UUID.randomUUID().toString(), time, type, isin, content).also { user.history += it }
            }
        private const val QUARTER = 91
        private const val SPREAD = 5
        private val DIVIDEND_YIELD = BigDecimal("0.03")
        private val TYPES = listOf("EQTY", "CRYPTO", "ETF", "ETC")

        /** The market id in ".../financial-products/{marketId}/alert". */
        private fun marketId(path: String, prefix: String) = path.removePrefix("$prefix/").removeSuffix("/alert")

        fun followedJson(state: BackendState, security: BackendSecurity) = buildJsonObject {
            put("security", PortfolioHandler.securityJson(security))
            put("socialInfo", buildJsonObject {
                put("followers", state.users.values.count { security.id in it.followed })
                put("following", true)
            })
        }

        fun alertJson(state: BackendState, alert: BackendAlert): JsonObject = buildJsonObject {
            val security = state.securities[alert.marketId]
            put("alertId", alert.id)
            put("marketId", alert.marketId)
            put("assetId", alert.marketId)
            put("assetName", security?.name ?: alert.marketId)
            put("alertPrice", PortfolioHandler.money(alert.price))
            val triggeredAt = alert.triggeredAt
            if (triggeredAt == null) {
                put("triggerInfo", JsonNull)
            } else {
                put("triggerInfo", buildJsonObject {
                    put("triggeredAt", triggeredAt.toString())
                    put("triggerPrice", PortfolioHandler.money(alert.triggerPrice!!))
                })
            }
        }
    }
}
