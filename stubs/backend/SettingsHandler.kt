// Stand-in for the backend's account settings: the monthly transaction report e-mail
// (portfolio-presentation) with its "user.communicationConfigurationChanged" event, the delayed
// tax number (bnc api/2/accounts/me/tax-number and the tax-number configuration of api/1) with
// the suspension and deletion deadlines of an account that still lacks it, and the mock bank
// transfer of the debug tools.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** Tax-number rules of one country: the number's pattern, an example, its name and keyboard. */
class TaxNumberRule(val country: String, val pattern: String, val example: String, val displayName: String, val keyboardType: String)

/**
 * A user's settings: the monthly report e-mail, and the tax number. While [tinRequired], the
 * account is suspended (blocked for the TIN) from [tinSuspendedCutOff] and deleted from
 * [tinDeletedCutOff] (epoch millis).
 */
class BackendSettings {
    var monthlyReporting = false
    var taxNumber: String? = null
    var secondaryTaxNumber: Pair<String, String>? = null
    var tinRequired = false
    var tinSuspendedCutOff: Long? = null
    var tinDeletedCutOff: Long? = null
    /** The status the account had before a TIN suspension, restored once the number is given. */
    var statusBeforeSuspension: String? = null
}

class SettingsHandler(private val socket: SocketHandler?, private val payments: PaymentsHandler?) : Handler {

    override fun handle(call: Call): MockResponse? {
        val path = call.path
        if (path == MOCK_DEPOSIT) return mockDeposit(call)
        if (path != MONTHLY_REPORTING && path != TAX_NUMBER && !path.startsWith(COUNTRIES)) return null
        val user = call.user ?: return unauthorized()
        return synchronized(call.state) {
            applyTinDeadlines(user)
            when {
                call.isRoute("POST", MONTHLY_REPORTING) -> monthlyReporting(call, user)
                call.isRoute("GET", TAX_NUMBER) -> {
                    val rule = RULES[user.countryOfResidence]
                        ?: return@synchronized error(404, "BACS_003", "No tax number rules for ${user.countryOfResidence}")
                    ok(buildJsonObject { put("_config", config(rule)) })
                }
                call.isRoute("PUT", TAX_NUMBER) -> updateTaxNumber(call, user)
                call.isRoute("GET", COUNTRIES) -> ok(buildJsonArray { RULES.keys.forEach { add(JsonPrimitive(it)) } })
                call.method == "GET" -> RULES[path.removePrefix("$COUNTRIES/").uppercase()]?.let { ok(config(it)) }
                    ?: error(404, "BACS_003", "No tax number rules for ${path.removePrefix("$COUNTRIES/")}")
                else -> error(405, "METHOD_NOT_ALLOWED", call.method)
            }
        }
    }

    private fun monthlyReporting(call: Call, user: BackendUser): MockResponse {
        val enabled = call.body?.get("enabled")?.jsonPrimitive?.contentOrNull?.toBooleanStrictOrNull()
            ?: return error(400, "BAD_REQUEST", "enabled is required")
        user.settings.monthlyReporting = enabled
        socket?.publish(COMMUNICATION, "user.communicationConfigurationChanged", buildJsonObject {
            put("communicationConfiguration", communication(user))
        }, user)
        return noContent()
    }

    private fun updateTaxNumber(call: Call, user: BackendUser): MockResponse {
        val settings = user.settings
        if (user.accountStatus == "DELETED") return error(403, "BACS_002", "The account is closed")
        val body = call.body ?: return error(400, "BAD_REQUEST", "A tax number is required")
        val rule = RULES[user.countryOfResidence] ?: return error(404, "BACS_003", "No tax number rules for ${user.countryOfResidence}")
        val taxNumber = body["taxNumber"]?.jsonPrimitive?.contentOrNull?.trim()?.uppercase()
        if (taxNumber == null || !Regex(rule.pattern).matches(taxNumber)) {
            return error(400, "BACS_001", "Invalid taxNumber for ${rule.country}")
        }
        val secondary = (body["secondaryTaxNumber"] as? JsonObject)?.let { second ->
            val domicile = second["taxNumberDomicile"]?.jsonPrimitive?.contentOrNull?.uppercase()
            val secondRule = RULES[domicile]
            val value = second["taxNumberValue"]?.jsonPrimitive?.contentOrNull?.trim()?.uppercase()
            if (domicile == null || secondRule == null || domicile == user.countryOfResidence || value == null || !Regex(secondRule.pattern).matches(value)) {
                return error(400, "BACS_001", "Invalid secondaryTaxNumber for $domicile")
            }
            domicile to value
        }
        settings.taxNumber = taxNumber
        settings.secondaryTaxNumber = secondary
        val wasRequired = settings.tinRequired
        settings.tinRequired = false
        settings.tinSuspendedCutOff = null
        settings.tinDeletedCutOff = null
        settings.statusBeforeSuspension?.let { user.accountStatus = it }
        settings.statusBeforeSuspension = null
        if (wasRequired) statusChanged(user)
        return noContent()
    }

    /** The mock bank transfer: money from [iban] reaching the client-money account with a user's reference. */
    private fun mockDeposit(call: Call): MockResponse {
        if (call.method != "POST") return error(405, "METHOD_NOT_ALLOWED", call.method)
        val reference = call.query("description")?.trim().orEmpty()
        val iban = call.query("iban") ?: return error(400, "BAD_REQUEST", "iban is required")
        val amount = call.query("amount")?.replace(',', '.')?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0) return error(400, "BAD_REQUEST", "The amount must be a positive number")
        val booked = payments?.receiveBankTransfer(call.state, reference, iban, call.query("fullName").orEmpty(), amount.setScale(2, java.math.RoundingMode.HALF_UP))
        return if (booked == true) noContent() else error(404, "NOT_FOUND", "No account has the reference $reference")
    }

    private fun statusChanged(user: BackendUser) {
        socket?.publish(PaymentsHandler.STATUS, "user.statusChanged", buildJsonObject {
            put("account", account(user))
            put("delayedTinInfo", delayedTinInfo(user))
        }, user)
    }

    companion object {
        const val MONTHLY_REPORTING = "/portfolio-presentation/21/users/me/monthlyTransactionsReporting"
        const val TAX_NUMBER = "/api/2/accounts/me/tax-number"
        const val COUNTRIES = "/api/1/config/tax-number/countries"
        const val MOCK_DEPOSIT = "/mockdeposit/deposit"
        const val COMMUNICATION = "users.me.configuration.communication"
        private const val DAY = 24 * 60 * 60 * 1000L

        val RULES: Map<String, TaxNumberRule> = listOf(
            TaxNumberRule("NL", "^[0-9]{9}$", "123456782", "BSN", "NUMERIC"),
            TaxNumberRule("BE", "^[0-9]{11}$", "85073003328", "Rijksregisternummer", "NUMERIC"),
            TaxNumberRule("DE", "^[0-9]{11}$", "86095742719", "Steuer-ID", "NUMERIC"),
            TaxNumberRule("FR", "^[0-3][0-9]{12}$", "3023217600053", "Numéro fiscal", "NUMERIC"),
            TaxNumberRule("AT", "^[0-9]{9}$", "931736581", "Steuernummer", "NUMERIC"),
            TaxNumberRule("ES", "^([0-9]{8}[A-Z]|[XYZ][0-9]{7}[A-Z])$", "12345678Z", "NIF", "ALPHANUMERIC"),
            TaxNumberRule("IT", "^[A-Z]{6}[0-9]{2}[A-Z][0-9]{2}[A-Z][0-9]{3}[A-Z]$", "RSSMRA85T10A562S", "Codice fiscale", "ALPHANUMERIC"),
        ).associateBy { it.country }

        fun config(rule: TaxNumberRule) = buildJsonObject {
            put("validationRule", rule.pattern)
            put("example", rule.example)
            put("displayName", rule.displayName)
            put("keyboardType", rule.keyboardType)
            put("skippable", false)
        }

        /**
         * The user still owes a tax number: the account is suspended after [suspendInDays] and
         * deleted after [deleteInDays] days (negative days lie in the past).
         */
        fun requireTaxNumber(user: BackendUser, suspendInDays: Int, deleteInDays: Int, now: Long = System.currentTimeMillis()) {
            user.settings.tinRequired = true
            user.settings.tinSuspendedCutOff = now + suspendInDays * DAY
            user.settings.tinDeletedCutOff = now + deleteInDays * DAY
            applyTinDeadlines(user, now)
        }

        /** An account still without its tax number is blocked past the suspension and deleted past the deletion deadline. */
        fun applyTinDeadlines(user: BackendUser, now: Long = System.currentTimeMillis()) {
            val settings = user.settings
            if (!settings.tinRequired || user.accountStatus == "DELETED") return
            if (settings.tinDeletedCutOff?.let { now >= it } == true) {
                user.accountStatus = "DELETED"
            } else if (settings.tinSuspendedCutOff?.let { now >= it } == true && user.accountStatus != "BLOCKED") {
                settings.statusBeforeSuspension = user.accountStatus
                user.accountStatus = "BLOCKED"
            }
        }

        fun communication(user: BackendUser) = buildJsonObject {
            put("monthlyTransactionsReportingEnabled", user.settings.monthlyReporting)
        }

        fun account(user: BackendUser) = buildJsonObject {
            put("status", user.accountStatus)
            put("type", user.accountType)
            if (user.accountStatus == "BLOCKED" && user.settings.statusBeforeSuspension != null) put("statusReason", "TIN")
        }

        fun delayedTinInfo(user: BackendUser) = buildJsonObject {
            put("required", user.settings.tinRequired)
            put("accountSuspendedCutOff", user.settings.tinSuspendedCutOff?.let { JsonPrimitive(it) } ?: kotlinx.serialization.json.JsonNull)
            put("accountDeletedCutOff", user.settings.tinDeletedCutOff?.let { JsonPrimitive(it) } ?: kotlinx.serialization.json.JsonNull)
        }
    }
}
