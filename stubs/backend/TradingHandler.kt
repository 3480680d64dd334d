// Stand-in for the backend's trading endpoints: security profiles, stats and price graphs, follows,
// order configuration, orders (market orders filled at the current quote, one-day limit orders
// filled once the quote reaches the limit, cancelling), order details, the US-market-data, ETF and
// crypto agreements and the ex-ante cost. Every answer is computed from the user's cash, positions
// and orders and the market in the state; each order change goes out as "order.update" on
// users.me.orders, with the cash and position that it moved.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** An order of a user: what was asked, and what of it has been executed. */
class BackendOrder(
    val id: String,
    val securityId: String,
    val tradingType: String,
    val direction: String,
    val quantity: BigDecimal,
    val cashAmount: BigDecimal?,
    val limitPrice: BigDecimal?,
    val fee: BigDecimal,
    val created: Instant,
    /** Cash set aside for a pending buy, released when it fills or is cancelled. */
    var reserved: BigDecimal = BigDecimal.ZERO,
    var state: String = "CREATED",
    var executionPrice: BigDecimal? = null,
    var executed: Instant? = null,
    /** The Belgian stock exchange tax of the order, part of [fee]. */
    val tob: BigDecimal = BigDecimal.ZERO,
)

class TradingHandler(private val state: BackendState, private val socket: SocketHandler) : Handler {

    override fun handle(call: Call): MockResponse? {
        val path = call.path
        if (TRADING_PATHS.none { path.startsWith(it) }) return null
        val user = call.user ?: return unauthorized()
        synchronized(state) {
            fillLimitOrders()
            return route(call, user, path)
        }
    }

    private fun route(call: Call, user: BackendUser, path: String): MockResponse? = when {
        call.method == "GET" && path.startsWith(PROFILE) -> profile(user, path.removePrefix(PROFILE))
        call.method == "GET" && path.startsWith(STATS) -> stats(path.removePrefix(STATS))
        call.method == "GET" && path.startsWith(GRAPH) && path.endsWith("/graph/price") ->
            priceGraph(path.removePrefix(GRAPH).removeSuffix("/graph/price"), call.query("type"))
        call.isRoute("GET", CONFIGURATION) -> configuration(user, call.query("isin"), call.query("direction"))
        call.isRoute("POST", ORDERS) -> placeOrder(user, call.body)
        call.method == "DELETE" && path.startsWith("$ORDERS/") -> cancelOrder(user, path.removePrefix("$ORDERS/"))
        call.method == "GET" && path.startsWith(ORDER_DETAILS) && path.endsWith("/details") ->
            user.orders.firstOrNull { it.id == path.removePrefix(ORDER_DETAILS).removeSuffix("/details") }
                ?.let { ok(orderUpdateJson(user, it)) } ?: error(404, "STOCKS_001", "Unknown order")
        call.isRoute("POST", US_MARKET_DATA) -> agreement(user, "users.me.status.v2", "user.usMarketDataSubscriptionActivated") {
            user.usMarketData = true
        }
        call.isRoute("POST", ETF_AGREEMENT) -> agreement(user, "users.me.status.v2", "user.etfAgreementAccepted") {
            user.etfAgreement = true
        }
        call.isRoute("POST", ETF_ASSESSMENT) -> noContent().also { user.etfAssessment = call.body }
        path == CRYPTO_DISCLOSURE -> cryptoDisclosure(call, user, additional = false)
        path == CRYPTO_ADDITIONAL -> cryptoDisclosure(call, user, additional = true)
        call.method == "POST" && path.startsWith(EX_ANTE) -> exAnteCost(user, call.body) { noContent() }
        call.method == "POST" && path.startsWith(EX_ANTE_PDF) -> exAnteCost(user, call.body) { document ->
            MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(Buffer().writeUtf8(document))
        }
        // Other routes under the shared prefixes (the market list, search) belong to other handlers.
        else -> null
    }

    /** The ids of the user's savings plans that invest in a security; the savings-plan handler answers. */
    var planIds: (BackendUser, String) -> List<String> = { _, _ -> emptyList() }

    private fun security(id: String): BackendSecurity? = state.securities[id]

    private fun profile(user: BackendUser, id: String): MockResponse {
        val security = security(id) ?: return error(404, "STOCKS_001", "Unknown security $id")
        val position = user.positions[id]?.takeIf { it.quantity.signum() > 0 }
        return ok(buildJsonObject {
            put("security", securityJson(security))
            put("pendingOrders", buildJsonArray {
                user.orders.filter { it.securityId == id && it.state in OPEN_STATES }.forEach { add(orderJson(state, it)) }
            })
            put("socialInfo", buildJsonObject {
                put("followers", state.users.values.count { id in it.followed })
                put("following", id in user.followed)
            })
            put("marketHours", buildJsonObject {
                put("openingTime", JsonNull)
                put("type", if (state.marketsOpen) "MARKET_OPENED" else "MARKET_CLOSED")
            })
            put("forexQuote", IDENTITY_QUOTE)
            if (position != null) put("position", PortfolioHandler.positionJson(state, position)["position"]!!)
            put("assetInfo", buildJsonObject { put("defaultMarketId", marketId(security)) })
            put("securityBucketIds", JsonArray(planIds(user, id).map { JsonPrimitive(it) }))
        })
    }

    /** Equity statistics from the quote: a year's range around the price, the rest unknown. */
    private fun stats(isin: String): MockResponse {
        val security = security(isin)?.takeIf { it.type == "EQTY" } ?: return error(404, "STOCKS_001", "No stats for $isin")
        return ok(buildJsonObject {
            put("securityId", isin)
            put("highPrice52week", PortfolioHandler.money(security.bid.multiply(BigDecimal("1.25"))))
            put("lowPrice52week", PortfolioHandler.money(security.bid.multiply(BigDecimal("0.75"))))
            put("dividendFrequency", "NOT_AVAILABLE")
        })
    }

    /**
     * The price line over the chosen span: it runs from the closing bid to the current bid, one
     * point per step, the last at the current bid.
     */
    private fun priceGraph(id: String, type: String?): MockResponse {
        val security = security(id) ?: return error(404, "STOCKS_001", "Unknown security $id")
        val span = PortfolioHandler.TIMEFRAMES[type] ?: return error(400, "BAD_REQUEST", "Unknown graph type $type")
        val now = System.currentTimeMillis()
        val start = now - (if (span == 0L) 365L * 24 * 3600 * 1000 else span)
        val prices = (0..GRAPH_POINTS).map { step ->
            val price = security.closingBid + (security.bid - security.closingBid) * BigDecimal(step).divide(BigDecimal(GRAPH_POINTS), 8, RoundingMode.HALF_UP)
            Instant.ofEpochMilli(start + (now - start) * step / GRAPH_POINTS) to price.setScale(2, RoundingMode.HALF_UP)
        }
        return ok(buildJsonObject {
            put("max", prices.maxOf { it.second }.toPlainString())
            put("min", prices.minOf { it.second }.toPlainString())
            put("pricesTimeline", buildJsonArray {
                prices.forEach { (time, price) -> add(buildJsonObject { put("price", price.toPlainString()); put("time", time.toString()) }) }
            })
        })
    }

    /** What the user may order of the security: cash or holding, prices, the order types and their rules. */
    private fun configuration(user: BackendUser, isin: String?, direction: String?): MockResponse {
        val security = isin?.let(::security) ?: return error(404, "STOCKS_001", "Unknown security $isin")
        if (direction != "BUY" && direction != "SELL") return error(400, "BAD_REQUEST", "Unknown direction $direction")
        if (security.type == "CRYPTO" && direction == "BUY" && !user.cryptoAdditionalAgreement) {
            return error(403, "ACCOUNT_004", "The additional crypto agreement is required")
        }
        val holding = user.positions[isin]?.quantity ?: BigDecimal.ZERO
        return ok(buildJsonObject {
            put("availableCash", PortfolioHandler.money(user.cash))
            put("availableQuantity", (if (direction == "SELL") holding - reservedQuantity(user, isin) else holding).toPlainString())
            put("bid", PortfolioHandler.money(security.bid))
            put("offer", PortfolioHandler.money(security.offer))
            put("clientOrderTypes", buildJsonArray {
                add(clientOrderType("MARKET", security, buildJsonArray {
                    add(tradingItem("MARKET", security))
                    if (security.type != "ETC") {
                        add(fractional("MARKET_FRACTIONAL_QUANTITY", security))
                        if (direction == "BUY") add(fractional("MARKET_FRACTIONAL_AMOUNT", security))
                    }
                }))
                if (security.type != "CRYPTO") {
                    add(clientOrderType("LIMIT_ORDER_1D", security, buildJsonArray { add(limitItem(security)) }, limitCount(user)))
                }
            })
            put("forexQuote", IDENTITY_QUOTE)
            put("valueLimit", PortfolioHandler.money(VALUE_LIMIT))
            put("taxRate", "0")
            put("tobRate", TOB_RATE.toPlainString())
            put("shareLimit", SHARE_LIMIT.toPlainString())
        })
    }

    private fun clientOrderType(type: String, security: BackendSecurity, items: JsonArray, limit: JsonObject? = null) = buildJsonObject {
        put("displayedType", type)
        put("expirationDate", ZonedDateTime.now(ZoneOffset.UTC).withHour(CLOSING_HOUR).withMinute(30).toInstant().toString())
        if (limit != null) put("orderCountLimit", limit)
        put("executionWindows", JsonArray(emptyList()))
        put("tradingTypes", items)
    }

    private fun feeJson(security: BackendSecurity) = if (security.type == "CRYPTO") {
        buildJsonObject { put("type", PERCENTAGE_FEE); put("value", CRYPTO_FEE_PERCENT.toPlainString()) }
    } else {
        buildJsonObject { put("type", FLAT_FEE); put("value", PortfolioHandler.money(FLAT_FEE_AMOUNT)) }
    }

    private fun tradingItem(type: String, security: BackendSecurity) = buildJsonObject {
        put("tradingType", type)
        put("fee", feeJson(security))
        put("collar", JsonArray(emptyList()))
    }

    private fun fractional(type: String, security: BackendSecurity) = buildJsonObject {
        put("tradingType", type)
        put("fee", feeJson(security))
        put("collar", JsonArray(emptyList()))
        put("fractionalRules", buildJsonObject {
            put("minimumOrderQuantity", PortfolioHandler.money(BigDecimal.ONE))
            put("minimumRemainingOrderValue", PortfolioHandler.money(BigDecimal.ONE))
            put("minimumOrderValue", PortfolioHandler.money(MINIMUM_FRACTIONAL))
            put("quantityDecimalsNumber", QUANTITY_DECIMALS)
        })
    }

    /** The one-day limit: a price within 10 % of the quote, on a 0.01 tick up to 10 and 0.05 above. */
    private fun limitItem(security: BackendSecurity) = buildJsonObject {
        put("tradingType", "LIMIT_ORDER_1D")
        put("fee", feeJson(security))
        put("limitRange", buildJsonArray {
            add(buildJsonObject {
                put("limitBracket", buildJsonObject {
                    put("aggressive", buildJsonObject { put("type", PERCENTILE_BRACKET); put("value", COLLAR_PERCENT) })
                    put("passive", buildJsonObject { put("type", PERCENTILE_BRACKET); put("value", COLLAR_PERCENT) })
                })
                put("upperRange", JsonNull)
                put("lowerRange", JsonNull)
            })
        })
        put("limitCollar", "0")
        put("tickSizeRegime", buildJsonArray {
            add(buildJsonObject { put("price", PortfolioHandler.money(BigDecimal.ZERO)); put("tickSize", "0.01") })
            add(buildJsonObject { put("price", PortfolioHandler.money(BigDecimal.TEN)); put("tickSize", "0.05") })
        })
    }

    private fun limitCount(user: BackendUser) = buildJsonObject {
        put("used", user.orders.count { it.tradingType == "LIMIT_ORDER_1D" && it.created.isAfter(startOfDay()) })
        put("max", DAILY_LIMIT_ORDERS)
    }

    private fun reservedQuantity(user: BackendUser, isin: String) =
        user.orders.filter { it.securityId == isin && it.direction == "SELL" && it.state in OPEN_STATES }
            .fold(BigDecimal.ZERO) { sum, it -> sum + it.quantity }

    /**
     * Places an order: checked against the cash (or the holding) and the limits, then a market
     * order fills at the current quote and a limit order waits for its price.
     */
    private fun placeOrder(user: BackendUser, body: JsonObject?): MockResponse {
        body ?: return error(400, "BAD_REQUEST", "An order body is required")
        val security = body.string("isin")?.let(::security) ?: return error(404, "STOCKS_001", "Unknown security")
        val direction = body.string("direction")
        val type = body.string("type") ?: return error(400, "BAD_REQUEST", "An order type is required")
        if (direction != "BUY" && direction != "SELL") return error(400, "BAD_REQUEST", "Unknown direction $direction")
        if (type == "LIMIT_ORDER_1D" && security.type == "CRYPTO") return error(400, "BAD_REQUEST", "No limit orders for crypto")
        if (security.type == "CRYPTO" && direction == "BUY" && !user.cryptoAgreement) return error(403, "ACCOUNT_004", "The crypto agreement is required")
        if (!state.marketsOpen && type != "LIMIT_ORDER_1D") return error(409, "STOCKS_012", "The market is closed")
        val limitPrice = body["price"]?.let(::amount)
        if (type == "LIMIT_ORDER_1D" && limitPrice == null) return error(400, "BAD_REQUEST", "A limit order needs its price")
        if (type == "LIMIT_ORDER_1D" && limitCount(user)["used"]!!.jsonPrimitive.content.toInt() >= DAILY_LIMIT_ORDERS) {
            return error(409, INTRADAY_LIMIT, "The daily number of limit orders is reached")
        }
        val price = limitPrice ?: if (direction == "BUY") security.offer else security.bid
        val cashAmount = body["cashAmount"]?.let(::amount)
        val quantity = body.string("quantity")?.let(::BigDecimal)
            ?: cashAmount?.divide(price, QUANTITY_DECIMALS, RoundingMode.DOWN)
            ?: return error(400, "BAD_REQUEST", "A quantity or a cash amount is required")
        if (quantity.signum() <= 0) return error(400, "BAD_REQUEST", "The quantity must be positive")
        if (quantity.stripTrailingZeros().scale() > 0 && type !in FRACTIONAL && security.type != "CRYPTO") {
            return error(400, "BAD_REQUEST", "Only fractional orders take parts of shares")
        }
        if (quantity > SHARE_LIMIT || price * quantity > VALUE_LIMIT) return error(400, "BAD_REQUEST", "The order is above the limits")
        val value = (cashAmount ?: price * quantity).setScale(2, RoundingMode.UP)
        val fee = if (security.type == "CRYPTO") value.multiply(CRYPTO_FEE_PERCENT).movePointLeft(2).setScale(2, RoundingMode.UP) else FLAT_FEE_AMOUNT
        val tax = value.multiply(TOB_RATE).setScale(2, RoundingMode.UP)
        if (direction == "BUY" && value + fee + tax > user.cash) return error(409, INSUFFICIENT_BALANCE, "Not enough cash for this order")
        if (direction == "SELL" && quantity > (user.positions[security.id]?.quantity ?: BigDecimal.ZERO) - reservedQuantity(user, security.id)) {
            return error(409, INSUFFICIENT_BALANCE, "Not enough shares for this order")
        }
        val order = BackendOrder(UUID.randomUUID().toString(), security.id, type, direction, quantity, cashAmount, limitPrice, fee + tax, Instant.now(), tob = tax)
        user.orders += order
        if (type == "LIMIT_ORDER_1D") {
            if (direction == "BUY") {
                order.reserved = value + fee + tax
                user.cash -= order.reserved
                user.reservedCash += order.reserved
                publishCash(user)
            }
            fillLimitOrders()
        } else {
            execute(user, order, price)
        }
        if (order.state == "CREATED") publishOrder(user, order)
        // The logbook lists the user's orders from the state.
        WatchlistHandler.recordOrder(user, security.id, pendingOrderJson(state, user, order))
        return ok(orderJson(state, order))
    }

    /** Fills [order] at [price]: cash and the position move, and the change goes out on the socket. */
    private fun execute(user: BackendUser, order: BackendOrder, price: BigDecimal) {
        val value = (order.cashAmount ?: price * order.quantity).setScale(2, RoundingMode.HALF_UP)
        val position = user.positions.getOrPut(order.securityId) { BackendPosition(order.securityId, BigDecimal.ZERO, BigDecimal.ZERO) }
        user.reservedCash -= order.reserved
        if (order.direction == "BUY") {
            user.cash += order.reserved - value - order.fee
            position.averagePrice = (position.averagePrice * position.quantity + value).divide(position.quantity + order.quantity, 4, RoundingMode.HALF_UP)
            position.quantity += order.quantity
            position.buyAmount += value
            position.intraDayTradesAmount += value
        } else {
            user.cash += value - order.fee
            position.quantity -= order.quantity
            position.sellAmount += value
            position.intraDayTradesAmount -= value
        }
        order.reserved = BigDecimal.ZERO
        order.state = "EXECUTED"
        order.executionPrice = price
        order.executed = Instant.now()
        PortfolioHandler.record(state, user)
        publishOrder(user, order)
        publishCash(user)
        socket.publish(
            "users.me.portfolio.v2",
            if (position.quantity.signum() > 0) "portfolio.position.changed" else "portfolio.position.deleted",
            if (position.quantity.signum() > 0) PortfolioHandler.positionJson(state, position) else buildJsonObject { put("id", position.securityId) },
            user,
        )
    }

    /** Limit orders whose price the quote has reached: a buy once the offer is at or below it, a sell once the bid is at or above it. */
    fun fillLimitOrders() = synchronized(state) {
        state.users.values.forEach { user ->
            user.orders.filter { it.state == "CREATED" && it.limitPrice != null }.forEach { order ->
                val security = state.securities[order.securityId] ?: return@forEach
                val reached = if (order.direction == "BUY") security.offer <= order.limitPrice!! else security.bid >= order.limitPrice!!
                if (reached && state.marketsOpen) execute(user, order, order.limitPrice!!)
            }
        }
    }

    private fun cancelOrder(user: BackendUser, id: String): MockResponse {
        val order = user.orders.firstOrNull { it.id == id } ?: return error(404, "STOCKS_001", "Unknown order")
        if (order.state !in OPEN_STATES) return error(409, "STOCKS_013", "The order can no longer be cancelled")
        user.cash += order.reserved
        user.reservedCash -= order.reserved
        order.reserved = BigDecimal.ZERO
        order.state = "CANCELLED"
        publishOrder(user, order)
        publishCash(user)
        return noContent()
    }

    /** Marks the agreement accepted and tells the user's sessions on [channel]. */
    private fun agreement(user: BackendUser, channel: String, type: String, accept: () -> Unit): MockResponse {
        accept()
        socket.publishLater(500, channel, type, buildJsonObject { put("userId", user.id) }, user)
        return noContent()
    }

    /**
     * The crypto agreements: GET lists them with what the user accepted, POST accepts those sent.
     * The main agreement needs the appropriateness answers all known to be risky.
     */
    private fun cryptoDisclosure(call: Call, user: BackendUser, additional: Boolean): MockResponse {
        val types = if (additional) listOf("CRYPTO_RISK_DISCLOSURE") else listOf("CRYPTO_ABN_CLIENT_AGREEMENT", "CRYPTO_RISK_DISCLOSURE")
        val accepted = if (additional) user.cryptoAdditionalAgreement else user.cryptoAgreement
        return when (call.method) {
            "GET" -> ok(buildJsonObject {
                put("agreements", buildJsonArray {
                    types.forEach { type ->
                        add(buildJsonObject {
                            put("type", type)
                            put("url", "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/documents/$type.pdf")
                            put("accepted", accepted)
                        })
                    }
                })
                put("riskEvaluationTest", accepted)
                put("evaluationTestStatus", if (accepted) "COMPLETED" else "NOT_STARTED")
            })
            "POST" -> {
                val sent = (call.body?.get("agreements") as? JsonArray)?.mapNotNull {
                    it.jsonObject["type"]?.jsonPrimitive?.content?.takeIf { _ -> it.jsonObject["accepted"]?.jsonPrimitive?.booleanOrNull != false }
                }.orEmpty()
                if (!sent.containsAll(types)) return error(400, "BAD_REQUEST", "Every agreement must be accepted: $types")
                agreement(user, "users.me.status.v2", "user.cryptoAgreementAccepted") {
                    if (additional) user.cryptoAdditionalAgreement = true else user.cryptoAgreement = true
                }
            }
            else -> error(405, "METHOD_NOT_ALLOWED", call.method)
        }
    }

    /** The ex-ante cost of the order in [body]: its value, the fee and the tax, as a small document. */
    private fun exAnteCost(user: BackendUser, body: JsonObject?, answer: (String) -> MockResponse): MockResponse {
        val security = body?.string("isin")?.let(::security) ?: return error(404, "STOCKS_001", "Unknown security")
        val quantity = body.string("quantity")?.let(::BigDecimal)
        val value = body["cashAmount"]?.let(::amount) ?: (body["price"]?.let(::amount) ?: security.offer) * (quantity ?: BigDecimal.ONE)
        val fee = if (security.type == "CRYPTO") value.multiply(CRYPTO_FEE_PERCENT).movePointLeft(2) else FLAT_FEE_AMOUNT
        val tax = value.multiply(TOB_RATE)
        user.exAnteCosts += security.id
        return answer(
            "%PDF-1.4\n% Ex-ante cost of ${security.name}: value ${value.setScale(2, RoundingMode.UP)} EUR, " +
                "fee ${fee.setScale(2, RoundingMode.UP)} EUR, tax ${tax.setScale(2, RoundingMode.UP)} EUR\n%%EOF\n"
        )
    }

    private fun publishOrder(user: BackendUser, order: BackendOrder) =
        socket.publish("users.me.orders", "order.update", orderUpdateJson(user, order), user)

    private fun publishCash(user: BackendUser) =
        socket.publish(PaymentsHandler.CASH, "cashBalance.updated", PortfolioHandler.accountJson(user), user)

    private fun orderUpdateJson(user: BackendUser, order: BackendOrder) = buildJsonObject {
        val security = state.securities.getValue(order.securityId)
        put("userId", user.id)
        put("securityOrder", pendingOrderJson(state, user, order))
        put("category", buildJsonObject { put("id", security.type.lowercase()); put("iconLarge", ""); put("name", security.name) })
    }

    private fun securityJson(security: BackendSecurity): JsonObject = JsonObject(
        PortfolioHandler.securityJson(security) + mapOf(
            "openingBid" to PortfolioHandler.money(security.closingBid),
            "status" to JsonPrimitive("ACTIVE"),
            "graphTypes" to JsonArray(PortfolioHandler.TIMEFRAMES.keys.map(::JsonPrimitive)),
            "keyInformationURL" to JsonPrimitive("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/documents/${security.id}-kid.pdf"),
            "isAvailableForInvestmentPlan" to JsonPrimitive(security.type != "CRYPTO"),
        )
    )

    /** A security's one market, keyed by its id as the alerts' stand-in (WatchlistHandler) keys it. */
    private fun marketId(security: BackendSecurity) = security.id

    private fun startOfDay() = ZonedDateTime.now(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant()

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    /** The amount of a money object, or of a bare number. */
    private fun amount(element: JsonElement): BigDecimal? = when (element) {
        is JsonObject -> element.string("amount")?.let(::BigDecimal)
        is JsonNull -> null
        is JsonPrimitive -> BigDecimal(element.content)
        else -> null
    }

    companion object {
        const val PROFILE = "/market-presentation/21/product/securities/"
        const val STATS = "/product-stats/21/product-stats/"
        const val GRAPH = "/market-query/21/securities/"
        const val CONFIGURATION = "/portfolio-query/21/users/me/ordersConfiguration"
        const val ORDERS = "/portfolio-presentation/21/users/me/orders"
        const val ORDER_DETAILS = "/portfolio-query/21/users/me/orders/"
        const val US_MARKET_DATA = "/portfolio-presentation/21/users/me/activateUsMarketData"
        const val ETF_AGREEMENT = "/portfolio-presentation/21/users/me/acceptEtfAgreement"
        const val ETF_ASSESSMENT = "/event-callback/21/assessment/etf"
        const val CRYPTO_DISCLOSURE = "/api/2/accounts/me/crypto-risk-disclosure"
        const val CRYPTO_ADDITIONAL = "/api/2/accounts/me/crypto-risk-disclosure-additional-agreement"
        const val EX_ANTE = "/ex-ante-fee-presentation/21/"
        const val EX_ANTE_PDF = "/pdf-generator-service/21/ex-ante-fee/"
        private val TRADING_PATHS = listOf(
            PROFILE, STATS, CONFIGURATION, ORDERS, ORDER_DETAILS, US_MARKET_DATA, ETF_AGREEMENT, ETF_ASSESSMENT,
            CRYPTO_DISCLOSURE, EX_ANTE, EX_ANTE_PDF, GRAPH,
        )

        /** The errors the order review reads: not enough cash, and the day's limit orders used up. */
        const val INSUFFICIENT_BALANCE = "ORDER_001"
        const val INTRADAY_LIMIT = "ORDER_002"

        val OPEN_STATES = setOf("CREATED", "PENDING", "CANCELLATION_PENDING")
        val FRACTIONAL = setOf("MARKET_FRACTIONAL_QUANTITY", "MARKET_FRACTIONAL_AMOUNT")
        val FLAT_FEE_AMOUNT = BigDecimal("1.00")
        val CRYPTO_FEE_PERCENT = BigDecimal("1.5")
        val TOB_RATE = BigDecimal("0.0035")
        val VALUE_LIMIT = BigDecimal("100000")
        val SHARE_LIMIT = BigDecimal("10000")
        val MINIMUM_FRACTIONAL = BigDecimal("1.00")
        const val QUANTITY_DECIMALS = 4
        const val COLLAR_PERCENT = 10.0
        const val DAILY_LIMIT_ORDERS = 3
        const val CLOSING_HOUR = 17
        const val GRAPH_POINTS = 24
        const val FLAT_FEE = "FLAT"
        const val PERCENTAGE_FEE = "PERCENTAGE"
        const val PERCENTILE_BRACKET = "PERCENTILE"

        fun orderJson(state: BackendState, order: BackendOrder): JsonObject = buildJsonObject {
            val security = state.securities.getValue(order.securityId)
            put("id", order.id)
            put("type", if (order.tradingType == "LIMIT_ORDER_1D") "LIMIT_ORDER_1D" else "MARKET")
            put("direction", order.direction)
            put("isin", order.securityId)
            put("quantity", order.quantity.toPlainString())
            (order.executionPrice ?: order.limitPrice)?.let { put("price", PortfolioHandler.money(it)) }
            put("feeEstimate", PortfolioHandler.money(order.fee))
            put("createdDate", order.created.toString())
            put("orderState", order.state)
            put("partialExecutions", buildJsonArray {
                if (order.executed != null) add(buildJsonObject {
                    put("id", order.id + "-1")
                    put("partialQuantity", order.quantity.toPlainString())
                    put("executionTime", order.executed.toString())
                    put("executionVenue", "XAMS")
                    put("tradeValue", PortfolioHandler.money(order.cashAmount ?: order.executionPrice!! * order.quantity))
                    put("lastPrice", PortfolioHandler.money(order.executionPrice!!))
                })
            })
            put("expireDate", ZonedDateTime.now(ZoneOffset.UTC).withHour(CLOSING_HOUR).withMinute(30).toInstant().toString())
            put("orderNumber", order.id.take(8))
            put("executionWindows", JsonArray(emptyList()))
            put("isCancellable", order.state in OPEN_STATES)
            put("taxEstimate", PortfolioHandler.money(BigDecimal.ZERO))
            put("tobEstimate", PortfolioHandler.money(order.tob))
            put("securityType", security.type)
            order.cashAmount?.let { put("cashAmount", PortfolioHandler.money(it)) }
        }

        /** An order as the portfolio and the order updates carry it: the order, the security's name and its forex quote. */
        fun pendingOrderJson(state: BackendState, user: BackendUser, order: BackendOrder) = buildJsonObject {
            put("order", orderJson(state, order))
            put("securityName", state.securities.getValue(order.securityId).name)
            put("forexQuote", IDENTITY_QUOTE)
        }

        /** Every security here is quoted in euro: the forex quote is the identity. */
        val IDENTITY_QUOTE = buildJsonObject {
            put("id", "EUREUR")
            put("baseCurrency", "EUR")
            put("quoteCurrency", "EUR")
            put("markupBid", PortfolioHandler.money(BigDecimal.ONE, 4))
            put("markupAsk", PortfolioHandler.money(BigDecimal.ONE, 4))
        }
    }
}
