// Stand-in for the backend's portfolio (portfolio-gateway), account-value chart (account-value-data)
// annual account re-confirmation (api/2/accounts/me/renravo) and first-order state endpoints: every answer is computed
// from the user's cash, positions and the market's quotes in the state.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class PortfolioHandler(private val socket: SocketHandler? = null) : Handler {
    override fun handle(call: Call): MockResponse? {
        if (call.path != PORTFOLIO && call.path != RENRAVO && call.path != FIRST_ORDER && !call.path.startsWith(CHART)) return null
        val user = call.user ?: return unauthorized()
        return when {
            call.isRoute("GET", PORTFOLIO) -> portfolio(call, user)
            // The getting-started guide's first-trade step: done once the user has placed an order.
            call.isRoute("GET", FIRST_ORDER) -> synchronized(call.state) {
                ok(buildJsonObject { put("isFirstOrderCreated", user.orders.isNotEmpty()) })
            }
            call.isRoute("GET", "$CHART/types") -> ok(buildJsonObject {
                put("chartTypes", buildJsonArray { TIMEFRAMES.keys.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } })
            })
            call.isRoute("GET", CHART) -> chart(call, user)
            call.isRoute("GET", RENRAVO) -> synchronized(call.state) {
                val body = user.renravo ?: return error(404, "RENRAVO_001", "No account re-confirmation is due")
                ok(JsonObject(body + (RENRAVO_STATUS to kotlinx.serialization.json.JsonPrimitive(user.renravoStatus))))
            }
            call.isRoute("POST", RENRAVO) -> submitRenravo(call, user)
            else -> error(405, "METHOD_NOT_ALLOWED", call.method)
        }
    }

    private fun portfolio(call: Call, user: BackendUser): MockResponse {
        val zone = call.header("Time-Zone")?.let { runCatching { ZoneId.of(it) }.getOrNull() }
            ?: return error(400, "BAD_REQUEST", "A valid Time-Zone header is required")
        synchronized(call.state) {
            record(call.state, user)
            return ok(portfolioJson(call.state, user, zone))
        }
    }

    private fun chart(call: Call, user: BackendUser): MockResponse {
        val type = call.query("type")
        val span = TIMEFRAMES[type] ?: return error(400, "ACCOUNT_VALUE_SERVICE_002", "Unknown chart type $type")
        synchronized(call.state) {
            record(call.state, user)
            val from = if (span == 0L) 0L else System.currentTimeMillis() - span
            return ok(buildJsonObject {
                put("accountValueTimeline", buildJsonArray {
                    user.accountValues.filter { it.first >= from }.forEach { (time, value) ->
                        add(buildJsonObject {
                            put("accountValueDate", Instant.ofEpochMilli(time).toString())
                            put("accountValue", money(value))
                        })
                    }
                })
            })
        }
    }

    private fun submitRenravo(call: Call, user: BackendUser): MockResponse {
        val body = call.body ?: return error(400, "BAD_REQUEST", "A renravo body is required")
        val missing = RENRAVO_PARTS.filter { body[it] !is JsonObject }
        if (missing.isNotEmpty()) return error(400, "BAD_REQUEST", "Missing ${missing.joinToString()}")
        synchronized(call.state) {
            if (user.renravoStatus !in listOf("REQUIRED", "EXPIRED")) {
                return error(409, "RENRAVO_002", "No account re-confirmation is due")
            }
            user.renravo = JsonObject(body - RENRAVO_STATUS)
            user.renravoStatus = "VALIDATING"
        }
        socket?.publish("users.me.renravo.updated", "user.renravoUpdated", JsonObject(emptyMap()), user)
        return noContent()
    }

    companion object {
        const val PORTFOLIO = "/portfolio-gateway/21/users/me/portfolio"
        const val CHART = "/account-value-data/21/users/me/account-value/chart"
        const val RENRAVO = "/api/2/accounts/me/renravo"
        const val FIRST_ORDER = "/history-query/21/firstOrderCreatedState"
        const val CURRENCY = "EUR"
        private const val RENRAVO_STATUS = "_renravoStatus"
        private val RENRAVO_PARTS = listOf("personalDetails", "currentAddress", "financialDetails", "legalDetails")
        private const val DAY = 24L * 3600 * 1000

        /** Chart types and the span each covers (0: all of the history). */
        val TIMEFRAMES = linkedMapOf(
            "1d" to DAY, "5d" to 5 * DAY, "1M" to 30 * DAY, "3M" to 91 * DAY,
            "6M" to 182 * DAY, "1Y" to 365 * DAY, "5Y" to 5 * 365 * DAY, "ALL" to 0L,
        )

        fun money(amount: BigDecimal, decimals: Int = 2) = buildJsonObject {
            put("currency", CURRENCY)
            put("decimals", decimals)
            put("amount", amount.setScale(decimals, RoundingMode.HALF_UP).toPlainString())
        }

        private fun value(state: BackendState, position: BackendPosition): BigDecimal =
            position.quantity * (state.securities[position.securityId]?.bid ?: position.averagePrice)

        /** Cash, reserved cash and every position at the bid, less unpaid fees. */
        fun accountValue(state: BackendState, user: BackendUser): BigDecimal =
            user.positions.values.fold(user.cash + user.reservedCash - user.unpaidFees) { sum, it ->
                sum + value(state, it).setScale(2, RoundingMode.HALF_UP)
            }

        /** Adds the account value to the chart history when it changed since the last point. */
        fun record(state: BackendState, user: BackendUser) {
            val value = accountValue(state, user)
            if (user.accountValues.lastOrNull()?.second?.compareTo(value) != 0) {
                user.accountValues += System.currentTimeMillis() to value
            }
        }

        /**
         * Interest accrued this month: the yearly rate on the cash (at most the capped amount), for
         * the days of the month so far in the user's zone.
         */
        fun accruedInterest(state: BackendState, user: BackendUser, zone: ZoneId): BigDecimal {
            val cash = (user.cash + user.reservedCash).min(state.interestMaxCash).max(BigDecimal.ZERO)
            val days = ZonedDateTime.now(zone).dayOfMonth - 1
            return (cash * state.interestRate * BigDecimal(days)).divide(BigDecimal(365), 2, RoundingMode.DOWN)
        }

        /** The account's balances, as the cash event carries them ("cash": the available cash). */
        fun accountJson(user: BackendUser) = buildJsonObject {
            put("userId", user.id)
            put("cash", money(user.cash))
            put("logbookPending", 0)
            put("reservedCash", money(user.reservedCash))
            put("intraDayTradesAmount", money(user.positions.values.filter { it.quantity.signum() > 0 }.fold(BigDecimal.ZERO) { s, it -> s + it.intraDayTradesAmount }))
            put("allTimeDepositAndWithdraws", money(user.netDeposits))
        }

        fun portfolioJson(state: BackendState, user: BackendUser, zone: ZoneId): JsonObject {
            val positions = user.positions.values.filter { it.quantity.signum() > 0 }
            val byType = positions.groupBy { state.securities[it.securityId]?.type ?: "EQTY" }
            val previousClose = positions.fold(BigDecimal.ZERO) { sum, it ->
                sum + it.quantityAtClose * (state.securities[it.securityId]?.closingBid ?: it.averagePrice)
            }
            return buildJsonObject {
                put("availableCash", money(user.cash))
                put("reservedCash", money(user.reservedCash))
                if (user.unpaidFees.signum() > 0) put("unpaidFees", money(user.unpaidFees))
                put("intraDayTradesAmount", money(positions.fold(BigDecimal.ZERO) { s, it -> s + it.intraDayTradesAmount }))
                put("marketsOpen", state.marketsOpen)
                put("allTimeDepositAndWithdraws", money(user.netDeposits))
                put("previousClosingAmount", money(previousClose))
                put("orders", buildJsonObject {
                    TYPES.forEach { type ->
                        put(type, buildJsonArray {
                            user.orders.filter { it.state in TradingHandler.OPEN_STATES && state.securities[it.securityId]?.type == type.uppercase() }
                                .forEach { add(TradingHandler.pendingOrderJson(state, user, it)) }
                        })
                    }
                })
                put("positions", buildJsonObject {
                    TYPES.forEach { type ->
                        put(type, buildJsonArray {
                            byType[type.uppercase()].orEmpty().forEach { add(positionJson(state, it)) }
                        })
                    }
                })
                if (state.interestRate.signum() > 0) {
                    put("interest", buildJsonObject {
                        put("accrued", buildJsonObject {
                            put("amount", money(accruedInterest(state, user, zone)))
                            put("maxCashAmount", money(state.interestMaxCash))
                            put("rate", state.interestRate.toPlainString())
                        })
                    })
                }
            }
        }

        private val TYPES = listOf("etf", "etc", "eqty", "crypto")

        fun securityJson(security: BackendSecurity) = buildJsonObject {
            put("id", security.id)
            put("name", security.name)
            put("tickerCode", security.tickerCode)
            put("bid", money(security.bid))
            put("offer", money(security.offer))
            put("closingBid", money(security.closingBid))
            put("securityType", security.type)
            put("countryCode", security.country)
        }

        fun positionJson(state: BackendState, position: BackendPosition): JsonObject {
            val security = state.securities.getValue(position.securityId)
            val value = position.quantity * security.bid
            val previousClose = position.quantityAtClose * security.closingBid
            return buildJsonObject {
                put("security", securityJson(security))
                put("position", buildJsonObject {
                    put("quantity", position.quantity.toPlainString())
                    put("averagePurchasePrice", money(position.averagePrice))
                    put("averagePurchasePriceInUserCurrency", money(position.averagePrice))
                    put("todayPerformance", buildJsonObject {
                        put("quantity", position.quantityAtClose.toPlainString())
                        put("changeAmount", money(value - previousClose - position.intraDayTradesAmount))
                        put("intraDayTradesAmount", money(position.intraDayTradesAmount))
                    })
                    put("previousClosingAmount", money(previousClose))
                    put("allTimeChanges", buildJsonObject {
                        put("cashChange", money(BigDecimal.ZERO))
                        put("buyAmount", money(position.buyAmount))
                        put("sellAmount", money(position.sellAmount))
                    })
                    put("forexQuote", buildJsonObject {
                        put("id", CURRENCY + CURRENCY)
                        put("baseCurrency", CURRENCY)
                        put("quoteCurrency", CURRENCY)
                        put("markupBid", money(BigDecimal.ONE, 4))
                        put("markupAsk", money(BigDecimal.ONE, 4))
                    })
                })
            }
        }
    }
}
