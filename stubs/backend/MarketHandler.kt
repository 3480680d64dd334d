// Stand-in for the backend's market queries that Discover, search, the stocks browser and the asset
// lists read (market-query): a catalogue of securities (catalogue.csv beside this file) joined to
// the market's securities in the state, and every answer computed over it from the request — search
// by name, ticker, ISIN and tags, movers from today's change, tags and countries, lists by ISIN,
// newly listed, crypto, and what the user's cash can buy.
package backend

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** What the catalogue knows of a security beyond its quote: its tags, age and fractional trading. */
class CatalogueEntry(val tags: List<String>, val listedDaysAgo: Int, val fractional: Boolean)

class MarketHandler(state: BackendState) : Handler {
    /** Catalogue facts by security id, in catalogue order. */
    val catalogue = LinkedHashMap<String, CatalogueEntry>()

    init {
        synchronized(state) {
            catalogueLines().forEach { line ->
                val f = line.split(',')
                val id = f[0]
                state.securities.getOrPut(id) {
                    BackendSecurity(id, f[1], f[2], f[3], f[4], BigDecimal(f[6]), BigDecimal(f[6]), BigDecimal(f[7]))
                }
                catalogue[id] = CatalogueEntry(f[5].split(';').filter { it.isNotEmpty() }, f[8].toInt(), f[9].toBoolean())
            }
        }
    }

    override fun handle(call: Call): MockResponse? {
        val path = call.path
        if (!path.startsWith(ROOT)) return null
        val user = call.user ?: return unauthorized()
        val state = call.state
        synchronized(state) {
            val securities = securities(state)
            return when {
                call.isRoute("GET", "$ROOT/users/me/discovery") -> ok(buildJsonObject {
                    put("showAvailableCashBlock", user.cash > BigDecimal.ZERO)
                    put("showNewlyAddedBlock", securities.any { isNew(it) })
                    put("showCryptoBlock", user.accountType != "GUEST" && securities.any { it.type == "CRYPTO" })
                })
                call.isRoute("GET", "$ROOT/search") -> search(call, user, securities)
                call.isRoute("GET", "$ROOT/securities/suggestedTags") -> ok(tagsJson(topTags(securities)))
                call.isRoute("GET", "$ROOT/securities/stocks/featuredTags") ->
                    ok(tagsJson(topTags(securities.filter { it.type == "EQTY" })))
                call.isRoute("GET", "$ROOT/securities/countries") -> ok(countries(securities))
                call.isRoute("POST", "$ROOT/securities/movers") -> movers(call, user, securities)
                call.isRoute("POST", "$ROOT/securities/list") -> {
                    val ids = call.body?.get("securities")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                    ok(buildJsonObject { put("securities", list(securities.filter { it.id in ids })) })
                }
                call.isRoute("GET", "$ROOT/securities/crypto") ->
                    ok(buildJsonObject { put("securities", list(securities.filter { it.type == "CRYPTO" })) })
                call.isRoute("GET", "$ROOT/securities/filter/newlyAdded") -> newlyAdded(call, securities)
                call.isRoute("GET", "$ROOT/securities/availableCash") -> availableCash(call, user, securities)
                call.method == "GET" && path.startsWith("$ROOT/securities/filter/tag/") ->
                    byTag(call, user, securities, path.removePrefix("$ROOT/securities/filter/tag/"))
                call.method == "POST" && path.removePrefix("$ROOT/securities/").uppercase() in TYPES ->
                    byType(call, securities, path.removePrefix("$ROOT/securities/").uppercase())
                call.method == "POST" && path.endsWith("/filters") &&
                    path.removePrefix("$ROOT/securities/").removeSuffix("/filters").uppercase() in TYPES ->
                    filters(call, securities, path.removePrefix("$ROOT/securities/").removeSuffix("/filters").uppercase())
                else -> null
            }
        }
    }

    private fun securities(state: BackendState) = catalogue.keys.mapNotNull { state.securities[it] }

    private fun isNew(security: BackendSecurity) = (catalogue[security.id]?.listedDaysAgo ?: Int.MAX_VALUE) <= NEW_DAYS

    private fun tagsOf(security: BackendSecurity) = catalogue[security.id]?.tags.orEmpty()

    /** Today's change of the bid against the last close, as a fraction. */
    private fun change(security: BackendSecurity): BigDecimal =
        if (security.closingBid.signum() == 0) BigDecimal.ZERO
        else (security.bid - security.closingBid).divide(security.closingBid, 6, RoundingMode.HALF_UP)

    /**
     * Matches the query against name, ticker and ISIN; each tag narrows the results to securities
     * carrying it, a security type name to that type. A numeric query, or the price tag, also lists
     * what costs at most that amount (the user's cash when there is no amount).
     */
    private fun search(call: Call, user: BackendUser, securities: List<BackendSecurity>): MockResponse {
        val query = call.query("q").orEmpty().trim()
        val tags = call.query("tags").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val tagged = securities.filter { security ->
            tags.filter { it != PRICE_TAG }.all { tag ->
                tag.equals(security.type, ignoreCase = true) || tag in tagsOf(security) ||
                    tag.equals(security.country, ignoreCase = true)
            }
        }
        val price = query.replace(',', '.').toBigDecimalOrNull()
        val matches = if (query.isEmpty() || price != null) {
            if (tags.any { it != PRICE_TAG }) tagged else emptyList()
        } else {
            tagged.filter { security ->
                listOf(security.name, security.tickerCode, security.id).any { it.contains(query, ignoreCase = true) }
            }
        }
        val cap = price ?: user.cash.takeIf { PRICE_TAG in tags }
        val underPrice = if (cap == null) emptyList() else tagged.filter { it.offer <= cap }
        return ok(buildJsonObject {
            put("securities", byTypes(call.state, user, matches))
            put("securitiesUnderPrice", byTypes(call.state, user, underPrice))
            put("tags", buildJsonArray {
                (matches + underPrice).flatMap { tagsOf(it) }.distinct().forEach { tag ->
                    add(buildJsonObject { put("id", tag); put("name", tagName(tag)) })
                }
            })
        })
    }

    private fun byTypes(state: BackendState, user: BackendUser, securities: List<BackendSecurity>) = buildJsonObject {
        TYPES.forEach { type ->
            put(type, buildJsonArray {
                securities.filter { it.type == type }.forEach { security ->
                    add(buildJsonObject {
                        put("security", securityJson(security))
                        put("socialInfo", buildJsonObject {
                            put("followers", state.users.values.count { security.id in it.followed })
                            put("following", security.id in user.followed)
                        })
                    })
                }
            })
        }
    }

    /** Country tags with the United States first, then by how many securities each has. */
    private fun countries(securities: List<BackendSecurity>) = tagsJson(
        securities.filter { it.type == "EQTY" }.groupingBy { it.country }.eachCount().entries
            .sortedWith(compareBy<Map.Entry<String, Int>>({ it.key != "US" }, { -it.value }, { it.key }))
            .map { it.key },
        nameOf = { Locale("", it).getDisplayCountry(Locale.ENGLISH) },
    )

    /**
     * The five biggest risers and fallers of the day among the securities the filters let through:
     * checked value filters of a type narrow by security type or country, the checked available-cash
     * toggle by the user's cash. The answer offers every type, country and the cash toggle as filters.
     */
    private fun movers(call: Call, user: BackendUser, securities: List<BackendSecurity>): MockResponse {
        val filters = call.body?.get("filters")?.jsonObject
        val values = filters?.get("valueFilters")?.jsonArray.orEmpty().map { it.jsonObject }
        val typeValues = values.filter { it.string("type") == SECURITY_TYPE }.map { it.string("value") }
        val countryValues = values.filter { it.string("type") == COUNTRY }.map { it.string("value") }
        val cashOnly = filters?.get("toggleFilters")?.jsonArray.orEmpty()
            .any { it.jsonObject.string("type") == AVAILABLE_CASH && it.jsonObject["isChecked"]?.jsonPrimitive?.boolean == true }
        val selected = securities.filter { security ->
            (typeValues.isEmpty() || security.type in typeValues) &&
                (countryValues.isEmpty() || security.country in countryValues) &&
                (!cashOnly || security.offer <= user.cash)
        }
        return ok(buildJsonObject {
            put("gainers", list(selected.filter { change(it).signum() > 0 }.sortedByDescending { change(it) }.take(MOVERS)))
            put("losers", list(selected.filter { change(it).signum() < 0 }.sortedBy { change(it) }.take(MOVERS)))
            put("filters", buildJsonObject {
                put("toggleFilters", buildJsonArray {
                    add(buildJsonObject {
                        put("id", AVAILABLE_CASH)
                        put("isChecked", cashOnly)
                        put("isEnabled", user.cash > BigDecimal.ZERO)
                        put("name", "Available cash")
                        put("type", AVAILABLE_CASH)
                    })
                })
                put("valueFilters", buildJsonArray {
                    securities.map { it.type }.distinct().forEach { add(valueFilter(it, it, SECURITY_TYPE)) }
                    securities.map { it.country }.distinct().forEach {
                        add(valueFilter(it, Locale("", it).getDisplayCountry(Locale.ENGLISH), COUNTRY))
                    }
                })
            })
        })
    }

    /** Newest listings first, narrowed to the requested tags, one page of them. */
    private fun newlyAdded(call: Call, securities: List<BackendSecurity>): MockResponse {
        val tags = call.request.requestUrl?.queryParameterValues("filters").orEmpty().filterNotNull()
            .flatMap { it.split(',') }.filter { it.isNotEmpty() }
        val newest = securities.filter { isNew(it) }
        val page = call.query("page")?.toIntOrNull() ?: 0
        val perPage = call.query("per_page")?.toIntOrNull() ?: newest.size.coerceAtLeast(1)
        val listed = newest.filter { security -> tags.all { it in tagsOf(security) || it == security.type } }
            .sortedBy { catalogue.getValue(it.id).listedDaysAgo }
            .drop(page * perPage).take(perPage)
        return ok(buildJsonObject {
            put("stocks", list(listed))
            put("tags", tagsJson(newest.flatMap { tagsOf(it) }.distinct()))
            put("parentTag", tagJson("newly_added", "Newly added"))
        })
    }

    /**
     * What the user's cash buys: fractional securities (a fraction of any price), or those whose
     * price is at most the amount (the user's cash when none is given); at most `size` of them.
     */
    private fun availableCash(call: Call, user: BackendUser, securities: List<BackendSecurity>): MockResponse {
        val amount = call.query("amount")?.toBigDecimalOrNull() ?: user.cash
        val affordable = when (call.query("contentType")) {
            "FRACTIONAL" -> securities.filter { catalogue.getValue(it.id).fractional && amount > BigDecimal.ZERO }
            "NON_FRACTIONAL" -> securities.filter { !catalogue.getValue(it.id).fractional && it.offer <= amount }
            else -> securities.filter { it.offer <= amount }
        }
        val size = call.query("size")?.toIntOrNull() ?: affordable.size
        return ok(list(affordable.sortedByDescending { it.offer }.take(size)))
    }

    /**
     * The securities carrying a tag (a theme, country or type), under the price bucket `filter` or,
     * with the available-cash filter on, under the user's cash. The answer offers the price buckets.
     */
    private fun byTag(call: Call, user: BackendUser, securities: List<BackendSecurity>, tag: String): MockResponse {
        val cap = call.query("filter")?.toBigDecimalOrNull()
            ?: user.cash.takeIf { call.query("availableCashFilterEnabled") == "true" }
        val tagged = securities.filter {
            tag in tagsOf(it) || tag.equals(it.country, ignoreCase = true) || tag.equals(it.type, ignoreCase = true)
        }
        return ok(buildJsonObject {
            put("parentTag", tagJson(tag, tagName(tag)))
            put("securities", list(tagged.filter { cap == null || it.offer <= cap }))
            put("tags", buildJsonArray { PRICE_BUCKETS.forEach { add(buildJsonObject { put("id", it); put("name", "Under €$it") }) } })
        })
    }

    /** The securities of one type; each checked toggle filter must be one of their tags or their country. */
    private fun byType(call: Call, securities: List<BackendSecurity>, type: String): MockResponse =
        ok(list(filtered(call, securities, type)))

    /** The checked toggles of a filtered-assets body, whose toggles carry the checked flag as "isEnabled". */
    private fun checkedFilters(call: Call) =
        call.body?.get("filters")?.jsonObject?.get("toggleFilters")?.jsonArray.orEmpty()
            .map { it.jsonObject }.filter { it["isEnabled"]?.jsonPrimitive?.boolean == true }.map { it.string("id") }

    private fun filtered(call: Call, securities: List<BackendSecurity>, type: String): List<BackendSecurity> {
        val checked = checkedFilters(call)
        return securities.filter { it.type == type && checked.all { id -> id in tagsOf(it) || id == it.country } }
    }

    /**
     * The filter sections of one type — its themes and its countries, each a toggle checked as the
     * request has it — and how many securities the checked ones let through.
     */
    private fun filters(call: Call, securities: List<BackendSecurity>, type: String): MockResponse {
        val checked = checkedFilters(call)
        val ofType = securities.filter { it.type == type }
        fun section(id: String, name: String, values: List<String>, nameOf: (String) -> String) = buildJsonObject {
            put("id", id)
            put("displayName", name)
            put("filters", buildJsonArray {
                values.forEach { value ->
                    add(buildJsonObject {
                        put("id", value)
                        put("isEnabled", value in checked)
                        put("isAvailable", true)
                        put("displayName", nameOf(value))
                        put("type", id)
                    })
                }
            })
        }
        return ok(buildJsonObject {
            put("filteredResults", filtered(call, securities, type).size)
            put("filters", buildJsonObject {
                put("toggleFilters", buildJsonArray {
                    add(section("theme", "Themes", ofType.flatMap { tagsOf(it) }.distinct(), ::tagName))
                    add(section(COUNTRY, "Countries", ofType.map { it.country }.distinct()) {
                        Locale("", it).getDisplayCountry(Locale.ENGLISH)
                    })
                })
            })
        })
    }

    private fun topTags(securities: List<BackendSecurity>) =
        securities.flatMap { tagsOf(it) }.groupingBy { it }.eachCount().entries
            .sortedWith(compareBy({ -it.value }, { it.key })).take(TOP_TAGS).map { it.key }

    private fun list(securities: List<BackendSecurity>) = JsonArray(securities.map { securityJson(it) })

    private fun securityJson(security: BackendSecurity) = JsonObject(
        PortfolioHandler.securityJson(security) + ("tags" to tagsJson(tagsOf(security)))
    )

    companion object {
        const val ROOT = "/market-query/21"
        private val TYPES = listOf("EQTY", "ETF", "ETC", "CRYPTO")
        private val PRICE_BUCKETS = listOf("10", "50", "100")
        private const val PRICE_TAG = "price_query"
        private const val SECURITY_TYPE = "security_type"
        private const val COUNTRY = "country"
        private const val AVAILABLE_CASH = "available_cash"
        /** A listing this many days old or younger counts as newly added. */
        const val NEW_DAYS = 30
        private const val MOVERS = 5
        private const val TOP_TAGS = 8

        private fun catalogueLines(): List<String> {
            val file = listOf("stubs/backend/catalogue.csv", "../stubs/backend/catalogue.csv").map(::File).first { it.exists() }
            return file.readLines().filter { it.isNotBlank() && !it.startsWith("#") }.drop(1)
        }

        private fun tagName(tag: String) = tag.replace('_', ' ').replaceFirstChar { it.titlecase() }

        private fun tagJson(id: String, name: String) = buildJsonObject {
            put("id", id)
            put("iconLarge", "")
            put("name", name)
        }

        private fun tagsJson(tags: List<String>, nameOf: (String) -> String = ::tagName) =
            JsonArray(tags.map { tagJson(it, nameOf(it)) })

        private fun valueFilter(value: String, name: String, type: String) = buildJsonObject {
            put("value", value)
            put("name", name)
            put("type", type)
        }

        private fun JsonObject.string(key: String) = (get(key) as? JsonPrimitive)?.content.orEmpty()
    }
}
