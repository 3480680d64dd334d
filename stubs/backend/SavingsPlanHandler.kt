// Stand-in for the backend's savings plans (savings-plan, savings-plan-presentation, the investment
// bucket in user-presentation, the direct-debit mandate in payment-query, the plan's ex-ante cost
// and the auto-invest search in market-query): the plan configuration, the payment methods with the
// remaining direct-debit limit, the plans of each user with their assets and amounts, and the
// "user.autoInvestmentConfigured" and "user.autoInvestmentDeleted" messages on the status topic.
// Plans are checked against the configuration's rules before they are stored.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** One asset of a plan and what it invests each month. */
class BackendPlanItem(val securityId: String, val amount: BigDecimal)

/** A savings plan: invested on [executionDay] each month, paid MANUAL(ly) or AUTOMATED by direct debit. */
class BackendPlan(val id: String, var name: String, var executionDay: Int, var method: String, var items: List<BackendPlanItem>) {
    val amount: BigDecimal get() = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.amount }
}

/** What the savings plans keep per user: the plans and the signed direct-debit mandate. */
class BackendSavingsPlans {
    val plans = LinkedHashMap<String, BackendPlan>()
    var mandateId: String? = null
    var mandateDate: Long? = null
}

class SavingsPlanHandler(
    private val state: BackendState,
    private val socket: SocketHandler,
    private val market: MarketHandler,
) : Handler {
    /** Each user's plans, by user id. */
    private val users = HashMap<String, BackendSavingsPlans>()

    fun plansOf(user: BackendUser): BackendSavingsPlans = synchronized(users) { users.getOrPut(user.id) { BackendSavingsPlans() } }

    override fun handle(call: Call): MockResponse? {
        val path = call.path
        val ours = path.startsWith(PLAN) || path.startsWith(PRESENTATION) || path.startsWith(BUCKET) || path == MANDATE ||
            path == EX_ANTE || path == EX_ANTE_PDF || path.startsWith(AUTOINVEST)
        if (!ours) return null
        val user = call.user ?: return unauthorized()
        return synchronized(state) {
            val plans = plansOf(user)
            when {
                call.isRoute("GET", "$PLAN/configuration") -> ok(configuration())
                call.isRoute("GET", "$PLAN/payment-methods") -> ok(buildJsonObject { put("paymentMethods", paymentMethods(user)) })
                call.isRoute("GET", "$PLAN/plans") -> ok(buildJsonObject {
                    put("plans", JsonArray(plans.plans.values.map(::planJson)))
                })
                call.method == "GET" && path.startsWith("$PLAN/plans/") ->
                    plans.plans[path.removePrefix("$PLAN/plans/")]?.let { ok(detailedPlanJson(user, it)) } ?: notFound()
                call.isRoute("POST", "$PRESENTATION/plans") -> save(call, user, null)
                call.method == "PUT" && path.startsWith("$PRESENTATION/plans/") -> {
                    val plan = plans.plans[path.removePrefix("$PRESENTATION/plans/")] ?: return@synchronized notFound()
                    save(call, user, plan)
                }
                call.method == "DELETE" && path.startsWith("$BUCKET/") -> {
                    val plan = plans.plans.remove(path.removePrefix("$BUCKET/")) ?: return@synchronized notFound()
                    socket.publish(STATUS, "user.autoInvestmentDeleted", buildJsonObject { put("id", plan.id) }, user)
                    ok(buildJsonObject { put("id", plan.id) })
                }
                call.isRoute("POST", MANDATE) -> {
                    // A mandate debits the linked bank account, so there must be one.
                    if (user.payments.accounts.isEmpty()) return@synchronized error(400, "PAYMENT_010", "No linked bank account")
                    if (plans.mandateId == null) {
                        plans.mandateId = UUID.randomUUID().toString()
                        plans.mandateDate = System.currentTimeMillis()
                    }
                    ok(buildJsonObject { put("id", plans.mandateId) })
                }
                call.isRoute("POST", EX_ANTE) -> {
                    user.exAnteCosts += items(call.body).map { it.first }
                    noContent()
                }
                call.isRoute("POST", EX_ANTE_PDF) -> exAnteDocument(call)
                call.isRoute("GET", AUTOINVEST) -> search(call, user)
                call.isRoute("POST", "$AUTOINVEST/filter") -> {
                    val isins = call.body?.get("isins")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                    ok(results(user, isins.mapNotNull { state.securities[it] }.filter { it.type in PLAN_TYPES }, emptyList(), null))
                }
                else -> error(405, "METHOD_NOT_ALLOWED", "${call.method} $path")
            }
        }
    }

    private fun configuration() = buildJsonObject {
        put("executionDay", DEFAULT_DAY)
        put("executionTime", EXECUTION_TIME)
        put("name", DEFAULT_NAME)
        put("minimumItemAmount", PortfolioHandler.money(MIN_ITEM))
        put("maximumItemAmount", PortfolioHandler.money(MAX_ITEM))
        put("maxInvestmentItemCount", MAX_ITEMS)
        put("fee", PortfolioHandler.money(FEE))
        put("directDebitLimit", PortfolioHandler.money(DIRECT_DEBIT_LIMIT))
    }

    /** What the direct debit can still take each month: the limit less the automated plans. */
    fun directDebitRemainder(user: BackendUser, except: BackendPlan? = null): BigDecimal =
        DIRECT_DEBIT_LIMIT - plansOf(user).plans.values.filter { it.method == AUTOMATED && it !== except }
            .fold(BigDecimal.ZERO) { sum, plan -> sum + plan.amount }

    private fun paymentMethods(user: BackendUser) = buildJsonArray {
        add(buildJsonObject { put("type", MANUAL) })
        val plans = plansOf(user)
        val account = user.payments.accounts.firstOrNull()
        add(buildJsonObject {
            put("type", AUTOMATED)
            put("directDebitRemainder", PortfolioHandler.money(directDebitRemainder(user)))
            put("bankAccountDetails", account?.let {
                buildJsonObject {
                    put("name", user.nickname ?: it.bankName)
                    put("iban", it.iban.take(4) + " **** " + it.iban.takeLast(4))
                    put("ibanFull", it.iban)
                }
            } ?: JsonNull)
            put("mandate", buildJsonObject {
                put("id", plans.mandateId?.let(::JsonPrimitive) ?: JsonNull)
                put("address", address(user.countryOfResidence, "Main street", "1", "Amsterdam", "1011 AA"))
                put("receiver", buildJsonObject {
                    put("companyName", COLLECTOR)
                    put("onBehalfOf", "Stocks")
                    put("cid", CREDITOR_ID)
                    put("address", address("NL", "Herengracht", "450", "Amsterdam", "1017 CA"))
                })
                put("date", plans.mandateDate?.let(::JsonPrimitive) ?: JsonNull)
            })
            // A first collection needs the bank's lead time.
            put("earliestExecutionDate", Instant.now().plus(Duration.ofDays(DIRECT_DEBIT_LEAD_DAYS)).toEpochMilli())
        })
    }

    private fun address(country: String, street: String, number: String, city: String, postalCode: String) = buildJsonObject {
        put("country", country)
        put("street", street)
        put("number", number)
        put("city", city)
        put("postalCode", postalCode)
    }

    /** Checks the request against the configuration and stores it as a new plan or over [plan]. */
    private fun save(call: Call, user: BackendUser, existing: BackendPlan?): MockResponse {
        val body = call.body ?: return error(400, "STOCKS_002", "No plan")
        val name = body["name"]?.jsonPrimitive?.contentOrNull?.trim().orEmpty()
        val day = body["executionDay"]?.jsonPrimitive?.intOrNull ?: 0
        val method = body["paymentMethod"]?.jsonPrimitive?.contentOrNull ?: MANUAL
        val items = (body["items"] as? JsonArray).orEmpty().map { element ->
            val item = element.jsonObject
            val id = item["isin"]?.jsonPrimitive?.content.orEmpty()
            val amount = item["amountToInvest"]?.jsonObject?.get("amount")?.jsonPrimitive?.content?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            BackendPlanItem(id, amount.setScale(2, RoundingMode.HALF_UP))
        }
        val plans = plansOf(user)
        val problem = when {
            name.isEmpty() -> "The plan has no name"
            day !in 1..28 -> "The execution day must be 1 to 28"
            items.isEmpty() -> "The plan has no assets"
            items.size > MAX_ITEMS -> "At most $MAX_ITEMS assets"
            items.map { it.securityId }.toSet().size != items.size -> "An asset appears twice"
            items.any { state.securities[it.securityId]?.type !in PLAN_TYPES } -> "Unknown asset"
            items.any { it.amount < MIN_ITEM } -> "An amount is under the minimum of $MIN_ITEM EUR"
            items.any { it.amount > MAX_ITEM } -> "An amount is over the maximum of $MAX_ITEM EUR"
            method != MANUAL && method != AUTOMATED -> "Unknown payment method"
            method == AUTOMATED && (plans.mandateId == null || user.payments.accounts.isEmpty()) -> "No direct-debit mandate"
            method == AUTOMATED && items.fold(BigDecimal.ZERO) { s, i -> s + i.amount } > directDebitRemainder(user, existing) ->
                "Over the direct-debit limit"
            else -> null
        }
        if (problem != null) return error(400, "STOCKS_002", problem)
        val plan = existing?.also {
            it.name = name
            it.executionDay = day
            it.method = method
            it.items = items
        } ?: BackendPlan(UUID.randomUUID().toString(), name, day, method, items).also { plans.plans[it.id] = it }
        socket.publish(STATUS, "user.autoInvestmentConfigured", buildJsonObject {
            put("id", plan.id)
            put("amountToInvest", PortfolioHandler.money(plan.amount))
        }, user)
        return ok(buildJsonObject { put("id", plan.id) })
    }

    private fun planJson(plan: BackendPlan) = buildJsonObject {
        put("id", plan.id)
        put("name", plan.name)
        put("amountToInvest", PortfolioHandler.money(plan.amount))
        put("executionDay", plan.executionDay)
        put("executionTime", EXECUTION_TIME)
        put("paymentMethod", buildJsonObject { put("type", plan.method) })
    }

    private fun detailedPlanJson(user: BackendUser, plan: BackendPlan) = buildJsonObject {
        put("id", plan.id)
        put("name", plan.name)
        put("executionDay", plan.executionDay)
        put("amountToInvest", PortfolioHandler.money(plan.amount))
        put("items", JsonArray(plan.items.mapNotNull { item -> state.securities[item.securityId]?.let { itemJson(user, it, item.amount) } }))
        put("paymentMethod", buildJsonObject { put("type", plan.method) })
    }

    private fun itemJson(user: BackendUser, security: BackendSecurity, amount: BigDecimal) = buildJsonObject {
        put("isin", security.id)
        put("name", security.name)
        put("amountToInvest", PortfolioHandler.money(amount))
        put("securityType", security.type)
        tobRate(user, security)?.let { put("tobRate", it.toPlainString()) }
        put("country", security.country)
    }

    /** The Belgian stock-exchange tax on a buy, for residents of Belgium: lower on ETFs. */
    private fun tobRate(user: BackendUser, security: BackendSecurity): BigDecimal? = when {
        user.countryOfResidence != "BE" -> null
        security.type == "ETF" -> BigDecimal("0.0012")
        security.type == "EQTY" -> BigDecimal("0.0035")
        else -> null
    }

    /**
     * Securities of the requested types whose name, ticker or ISIN match the query and that carry
     * every requested tag. Names that start with the query come first; the other matches follow.
     */
    private fun search(call: Call, user: BackendUser): MockResponse {
        val query = call.query("q")?.trim().orEmpty()
        val tags = call.query("tags")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val types = call.query("securityTypes")?.split(',')?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }
            ?.ifEmpty { null } ?: PLAN_TYPES
        val found = market.catalogue.keys.mapNotNull { state.securities[it] }
            .filter { it.type in types && it.type in PLAN_TYPES }
            .filter { tags.all { tag -> tag in market.catalogue[it.id]?.tags.orEmpty() } }
            .filter {
                query.isEmpty() || it.name.contains(query, ignoreCase = true) ||
                    it.tickerCode.contains(query, ignoreCase = true) || it.id.equals(query, ignoreCase = true)
            }
        val (first, other) = found.partition { query.isEmpty() || it.name.startsWith(query, ignoreCase = true) }
        return ok(results(user, first, other, found.flatMap { market.catalogue[it.id]?.tags.orEmpty() }.distinct()))
    }

    private fun results(user: BackendUser, items: List<BackendSecurity>, other: List<BackendSecurity>, tags: List<String>?) = buildJsonObject {
        put("investmentItems", grouped(user, items))
        put("investmentItemsUnderPrice", grouped(user, other))
        put("tags", JsonArray(tags.orEmpty().map { tag ->
            buildJsonObject {
                put("id", tag)
                put("name", tag.replaceFirstChar { it.uppercase() })
            }
        }))
    }

    private fun grouped(user: BackendUser, securities: List<BackendSecurity>) = buildJsonObject {
        for (type in listOf("EQTY", "ETF", "ETC", "CRYPTO")) {
            put(type, JsonArray(securities.filter { it.type == type }.map { itemJson(user, it, MIN_ITEM) }))
        }
    }

    /** The plan's ex-ante cost: each asset's monthly amount, the fee and, for Belgians, the tax. */
    private fun exAnteDocument(call: Call): MockResponse {
        val user = call.user!!
        val lines = items(call.body).mapNotNull { (id, amount) ->
            val security = state.securities[id] ?: return@mapNotNull null
            val tax = (tobRate(user, security) ?: BigDecimal.ZERO).multiply(amount).setScale(2, RoundingMode.UP)
            "${security.name}: ${amount.setScale(2, RoundingMode.HALF_UP)} EUR, tax $tax EUR"
        }
        val document = "%PDF-1.4\n% Ex-ante cost of the savings plan: " + lines.joinToString("; ") +
            "; fee ${FEE.setScale(2)} EUR per execution\n%%EOF\n"
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(document)
    }

    /** The (isin, cash amount) pairs of an ex-ante cost request. */
    private fun items(body: JsonObject?): List<Pair<String, BigDecimal>> =
        (body?.get("items") as? JsonArray).orEmpty().mapNotNull { element ->
            val item = element as? JsonObject ?: return@mapNotNull null
            val id = item["isin"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
            val cash = item["cashAmount"]
            val amount = ((cash as? JsonObject)?.get("amount") ?: cash)?.jsonPrimitive?.contentOrNull?.toBigDecimalOrNull()
                ?: return@mapNotNull null
            id to amount
        }

    private fun notFound() = error(404, "STOCKS_001", "No such savings plan")

    companion object {
        const val PLAN = "/savings-plan/21"
        const val PRESENTATION = "/savings-plan-presentation/21"
        const val BUCKET = "/user-presentation/21/investment/bucket"
        const val MANDATE = "/payment-query/21/payment/direct-debit/mandate/create"
        const val EX_ANTE = "/ex-ante-fee-presentation/21/IP"
        const val EX_ANTE_PDF = "/pdf-generator-service/21/ex-ante-fee/IP"
        const val AUTOINVEST = "/market-query/21/search/autoinvest"
        const val STATUS = "users.me.status.v2"
        const val MANUAL = "MANUAL"
        const val AUTOMATED = "AUTOMATED"
        const val DEFAULT_DAY = 1
        const val EXECUTION_TIME = "10:00:00"
        const val DEFAULT_NAME = "My savings plan"
        const val MAX_ITEMS = 10
        const val DIRECT_DEBIT_LEAD_DAYS = 5L
        const val COLLECTOR = "Stocks Payments B.V."
        const val CREDITOR_ID = "NL00ZZZ123456780000"
        val MIN_ITEM = BigDecimal("25.00")
        val MAX_ITEM = BigDecimal("10000.00")
        val FEE = BigDecimal("0.99")
        val DIRECT_DEBIT_LIMIT = BigDecimal("1000.00")
        /** Crypto is not offered in plans. */
        val PLAN_TYPES = listOf("EQTY", "ETF", "ETC")
    }
}
