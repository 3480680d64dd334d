// Stand-in for the backend's watchlist and price alerts: the user's followed securities with their
// quotes (market-query following, market-presentation follow/unfollow, "users.me.securities"), and
// the user's price alerts per market (alerts-query, alerts-presentation, "users.me.alerts"). An
// alert fires, once, when a quote crosses its price from the side the bid was on when it was set.
package backend

import java.math.BigDecimal
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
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
            !path.startsWith(ALERTS_PRESENTATION)
        ) return null
        val user = call.user ?: return unauthorized()
        return when {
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

    private fun BackendAlert.isCrossedBy(bid: BigDecimal): Boolean =
        if (price >= setAtBid) bid >= price else bid <= price

    companion object {
        const val FOLLOWING = "/market-query/21/users/me/following"
        const val FOLLOW = "/market-presentation/21/users/me/following/stocks/"
        const val ALERTS_QUERY = "/alerts-query/21/users/me/financial-products"
        const val ALERTS_PRESENTATION = "/alerts-presentation/21/users/me/financial-products"
        const val SECURITIES = "users.me.securities"
        const val ALERTS = "users.me.alerts"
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
