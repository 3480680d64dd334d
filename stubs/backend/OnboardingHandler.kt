// Stand-in for the backend's onboarding (applicants) service: one application per user, a step
// order that follows the user's answers, and each step moved on only when its data is accepted.
// Verdicts that the real service gets from people or partners (the e-mail link, the ID and selfie
// checks, the account review) are computed here from the request history, as described per step.
package backend

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import java.time.LocalDate
import java.time.Period
import java.util.Locale
import java.util.Properties
import kotlin.random.Random
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** One user's application: the answers given so far and which steps are done. */
class OnboardingApplication {
    val done = LinkedHashSet<String>()
    val data = HashMap<String, JsonObject>()
    var emailToken: String = ""
    var emailVerified = false
    var smsCode: String = ""
    var smsSent = 0
    var proofOfIdSubmitted = false
    var selfieSubmitted = false
    var reviewStartedAt = 0L
}

class OnboardingHandler(private val socket: SocketHandler) : Handler {

    private val applications = HashMap<String, OnboardingApplication>()

    override fun handle(call: Call): MockResponse? {
        if (!call.path.startsWith(ROOT)) return null
        if (call.isRoute("GET", "$ROOT/email-verification/confirm")) return confirmEmail(call)
        val user = call.user ?: return unauthorized()
        return synchronized(call.state) { route(call, user) }
    }

    private fun route(call: Call, user: BackendUser): MockResponse {
        val path = call.path.removePrefix(ROOT)
        when {
            call.isRoute("GET", "$ROOT/tax_number/countries") -> return ok(JsonArray(TAX_COUNTRIES.keys.map(::JsonPrimitive)))
            call.method == "GET" && path.startsWith("/tax_number/countries/") ->
                return TAX_COUNTRIES[path.substringAfterLast('/')]?.let { ok(taxConfig(it)) }
                    ?: error(404, "BOS_404", "No tax number rules for ${path.substringAfterLast('/')}")
            call.isRoute("GET", "$ROOT/countries/detect") -> return ok(buildJsonObject {
                put("countryCode", call.header("Accept-Language")?.substringAfter('-', "")?.uppercase()?.takeIf { it in RESIDENCES } ?: "NL")
            })
        }
        if (call.isRoute("POST", "$ROOT/applications")) {
            val app = applications.getOrPut(user.id) { OnboardingApplication() }
            return ok(current(user, app))
        }
        val app = applications[user.id] ?: return error(404, "BOS_004", "No current application")
        if (call.isRoute("GET", "$ROOT/applications/current")) return ok(current(user, app))
        val step = path.removePrefix("/applications/current/").removeSuffix("/resend")
        if (step !in KNOWN_STEPS) {
            return error(404, "NOT_FOUND", "No step $step")
        }
        return when (call.method) {
            "GET" -> ok(describe(user, app, step))
            "DELETE" -> if (step == TAX) { complete(user, app, TAX); ok(current(user, app)) } else error(405, "METHOD_NOT_ALLOWED", "DELETE")
            else -> submit(call, user, app, step, path.endsWith("/resend"))
        }
    }

    /** The application as GET/POST applications answers: its product and the step that is due. */
    private fun current(user: BackendUser, app: OnboardingApplication) = buildJsonObject {
        put("data", buildJsonObject { put("product", "STOCKS") })
        put("_inProgress", app.done.isNotEmpty())
        put("_links", links(null, due(user, app)))
    }

    /** The first step of the user's order that is not done yet; null once all are done. */
    private fun due(user: BackendUser, app: OnboardingApplication): String? {
        if (ACCOUNT_CREATION !in app.done && app.reviewStartedAt > 0 && System.currentTimeMillis() - app.reviewStartedAt >= REVIEW_MILLIS) {
            complete(user, app, ACCOUNT_CREATION)
        }
        return order(app).firstOrNull { it !in app.done } ?: CREATED
    }

    /** Proof of address is asked only of residents of Ireland. */
    private fun order(app: OnboardingApplication) = STEP_ORDER.filter {
        it != ADDRESS_PROOF || residence(app) == "IE"
    }

    private fun residence(app: OnboardingApplication) =
        app.data[PERSONAL]?.get("countryOfResidence")?.jsonPrimitive?.contentOrNull ?: "NL"

    private fun links(previous: String?, next: String?) = buildJsonObject {
        put("previous", previous?.let { href(it) } ?: JsonNull)
        put("next", next?.let { href(it) } ?: JsonNull)
    }

    private fun href(step: String) = buildJsonObject {
        put("href", if (step == CREATED) "applications/current" else "applications/current/$step")
    }

    /** A step's description: its answers so far, its rules, the step before it and the one that is due. */
    private fun describe(user: BackendUser, app: OnboardingApplication, step: String): JsonObject {
        val order = order(app)
        val previous = order.getOrNull(order.indexOf(step) - 1)
        return buildJsonObject {
            put("data", data(user, app, step))
            config(app, step)?.let { put("_config", it) }
            put("_inProgress", inProgress(app, step))
            put("_links", links(previous, due(user, app)))
        }
    }

    private fun inProgress(app: OnboardingApplication, step: String) = when (step) {
        ID -> app.proofOfIdSubmitted && ID !in app.done
        SELFIE -> app.selfieSubmitted && SELFIE !in app.done
        else -> false
    }

    private fun data(user: BackendUser, app: OnboardingApplication, step: String): JsonElement {
        // The e-mail step always reports its verification state beside the address.
        if (step != EMAIL) app.data[step]?.let { return it }
        val email = app.data[EMAIL]?.get("email")?.jsonPrimitive?.contentOrNull.orEmpty()
        val personal = app.data[PERSONAL]
        return when (step) {
            EMAIL -> buildJsonObject { put("email", email); put("verified", app.emailVerified) }
            AGREEMENTS -> buildJsonObject {
                put("agreements", buildJsonArray {
                    listOf("PRIVACY_POLICY", "DATA_SHARING").forEach { type ->
                        add(buildJsonObject { put("type", type); put("url", "$DOCS/$type.pdf"); put("accepted", false) })
                    }
                })
            }
            PERSONAL -> buildJsonObject { put("email", email); put("countryOfResidence", ""); put("nationality", "") }
            ADDRESS -> buildJsonObject { }
            ID, SELFIE -> buildJsonObject {
                put("ixsafenId", user.id)
                put("nationality", personal?.get("nationality") ?: JsonPrimitive("NL"))
                put("secondNationality", personal?.get("secondNationality") ?: JsonNull)
                put("countryOfResidence", residence(app))
                put("ixsafenSdkToken", "sdk-" + user.id)
            }
            // The place of birth given with the personal details, if any.
            BIRTH -> buildJsonObject {
                put("cityOfBirth", personal?.get("cityOfBirth") ?: JsonPrimitive(""))
                put("countryOfBirth", personal?.get("countryOfBirth") ?: JsonPrimitive(residence(app)))
            }
            PHONE -> buildJsonObject { put("phoneNumber", personal?.get("phoneNumber") ?: JsonNull) }
            PHONE_CHECK -> buildJsonObject { put("phoneNumber", app.data[PHONE]?.get("phoneNumber") ?: JsonNull) }
            SIGNED -> buildJsonObject {
                put("agreements", buildJsonArray {
                    listOf("BUX_CLIENT_AGREEMENT", "AACB_CLIENT_AGREEMENT", "PRE_CONTRACTUAL_INFORMATION").forEach { type ->
                        add(buildJsonObject { put("type", type); put("url", "$SIGNED_DOCS/$type.pdf"); put("accepted", false) })
                    }
                })
            }
            ACCOUNT_CREATION -> buildJsonObject { put("awaitingReview", ACCOUNT_CREATION !in app.done) }
            // The existing application: the details and home address given so far, to be confirmed.
            APPLICANT -> buildJsonObject {
                put("personalDetails", personal ?: JsonNull)
                put("currentAddress", app.data[ADDRESS]?.get("currentAddress") ?: JsonNull)
            }
            else -> buildJsonObject { }
        }
    }

    private fun config(app: OnboardingApplication, step: String): JsonObject? = when (step) {
        EMAIL -> buildJsonObject { put("socialNetworkSignUpUrl", "https://accounts.google.com/") }
        PERSONAL -> buildJsonObject {
            put("countriesOfResidence", JsonArray(RESIDENCES.map(::JsonPrimitive)))
            put("nationalities", buildJsonObject {
                put("suggested", JsonArray(RESIDENCES.map(::JsonPrimitive)))
                put("other", JsonArray(OTHER_NATIONALITIES.map(::JsonPrimitive)))
            })
            put("agreements", JsonArray(emptyList()))
            put("countriesOfBirth", JsonArray((RESIDENCES + OTHER_NATIONALITIES).map(::JsonPrimitive)))
        }
        BIRTH -> buildJsonObject {
            put("nationalities", buildJsonObject {
                put("suggested", JsonArray(RESIDENCES.map(::JsonPrimitive)))
                put("other", JsonArray(OTHER_NATIONALITIES.map(::JsonPrimitive)))
            })
            put("countriesOfBirth", JsonArray((RESIDENCES + OTHER_NATIONALITIES).map(::JsonPrimitive)))
        }
        ADDRESS -> ADDRESS_RULES.getValue(if (residence(app) in ADDRESS_RULES) residence(app) else "NL").let { rule ->
            buildJsonObject {
                put("type", rule.type)
                put("lookup", false)
                put("postcodeValidationRule", rule.postcode)
                put("postcodeKeyboardType", rule.keyboard)
                put("postcodeExample", rule.example)
                put("cityExample", rule.city)
                rule.province?.let { put("provinceValidationRule", it) }
            }
        }
        TAX -> taxConfig(TAX_COUNTRIES.getValue(if (residence(app) in TAX_COUNTRIES) residence(app) else "NL"))
        REPORTING -> buildJsonObject {
            put("options", buildJsonArray {
                add(buildJsonObject {
                    put("type", "NIN"); put("validationRule", "^[A-Z0-9]{6,12}$"); put("example", "AB1234567")
                    put("displayName", "National ID number"); put("keyboardType", "ALPHANUMERIC"); put("skippable", true)
                })
            })
        }
        // The risk questions' options; the amounts are ranges in euros.
        FINANCIAL -> buildJsonObject {
            put("topicOptions", buildJsonObject {
                put("netWorth", options("0_50K" to (null to 50000), "50K_100K" to (50000 to 100000), "100K_PLUS" to (100000 to null)))
                put("sourceOfFunds", options("salary" to null, "savings" to null, "other" to null))
                put("expectedInvestedFunds", options("0_5K" to (null to 5000), "5K_PLUS" to (5000 to null)))
                put("ownerDirectorSectors", options("finance" to null, "retail" to null))
            })
        }
        PHONE -> buildJsonObject { put("countryOfResidence", residence(app)) }
        PHONE_CHECK -> buildJsonObject { put("phoneNumberEditable", true) }
        SIGNED -> buildJsonObject { put("countryOfResidence", residence(app)) }
        else -> null
    }

    private fun options(vararg options: Pair<String, Pair<Int?, Int?>?>) = JsonArray(options.map { (id, range) ->
        buildJsonObject {
            put("id", id); put("manual", false); put("displayName", id.replaceFirstChar { it.uppercase() })
            range?.let { (low, high) ->
                put("range", buildJsonObject { put("currency", "EUR"); put("decimals", 0); put("low", low); put("high", high) })
            }
        }
    })

    private fun taxConfig(rule: TaxRule) = buildJsonObject {
        put("validationRule", rule.rule); put("example", rule.example); put("displayName", rule.name)
        put("keyboardType", "NUMERIC"); put("skippable", true)
    }

    /** Checks a step's answers; accepted answers are kept and the step is done. */
    private fun submit(call: Call, user: BackendUser, app: OnboardingApplication, step: String, resend: Boolean): MockResponse {
        val body = call.body ?: JsonObject(emptyMap())
        val problem: String? = when (step) {
            EMAIL -> return submitEmail(user, app, body)
            "personal_details/social-network-verification" -> return socialSignUp(call, user, app, body)
            AGREEMENTS -> if (body.list("agreements").let { it.isNotEmpty() && it.all { a -> a.flag("accepted") } }) null
                else "Every agreement has to be accepted"
            PERSONAL -> personalProblem(body)
            APPLICANT -> if (PERSONAL !in app.done || ADDRESS !in app.done) "There is no application to confirm" else null
            BIRTH -> if (body.text("cityOfBirth").isNullOrBlank() || body.text("countryOfBirth").isNullOrBlank()) "City and country of birth are required" else null
            ADDRESS -> addressProblem(app, body)
            ID -> { app.proofOfIdSubmitted = true; verdict(user, app, ID); return ok(current(user, app)) }
            SELFIE -> { app.selfieSubmitted = true; verdict(user, app, SELFIE); return ok(current(user, app)) }
            REPORTING -> body.text("identityNumber").let { number ->
                val skipped = (body["skippedIdentityNumberTypes"] as? JsonArray)?.isNotEmpty() == true
                if (skipped || number?.matches(Regex("^[A-Z0-9]{6,12}$")) == true) null else "Identity number is not valid"
            }
            TAX -> body.text("taxNumber").let { number ->
                val rule = TAX_COUNTRIES.getValue(if (residence(app) in TAX_COUNTRIES) residence(app) else "NL")
                // A second tax residence's number follows that country's rule.
                val second = body["secondaryTaxNumber"] as? JsonObject
                val secondRule = second?.text("taxNumberDomicile")?.let { TAX_COUNTRIES[it] }
                when {
                    number?.matches(Regex(rule.rule)) != true -> "Tax number is not valid"
                    second != null && secondRule == null -> "No tax number rules for the second residence"
                    second != null && second.text("taxNumberValue")?.matches(Regex(secondRule!!.rule)) != true -> "Second tax number is not valid"
                    else -> null
                }
            }
            FINANCIAL -> if (call.method == "PUT") { app.data[FINANCIAL] = body; return ok(describe(user, app, FINANCIAL)) } else null
            RISK -> if (body["acceptRisk"]?.jsonPrimitive?.booleanOrNull == true) null else "The risk has to be accepted"
            PHONE -> if (runCatching { phoneNumbers.isValidNumber(phoneNumbers.parse(body.text("phoneNumber"), null)) }.getOrDefault(false)) null
                else "Phone number is not valid"
            PHONE_CHECK -> return verifyCode(user, app, body, resend)
            SIGNED -> if (body.list("agreements").let { it.isNotEmpty() && it.all { a -> a.flag("accepted") } }) null
                else "Every agreement has to be signed"
            else -> null
        }
        if (problem != null) return error(400, "BOS_002", problem)
        // Confirming the existing application adds no answers of its own.
        if (step != APPLICANT) app.data[step] = body
        if (step == PHONE) sendSms(app)
        complete(user, app, step)
        return ok(buildJsonObject {
            put("data", if (step == APPLICANT) data(user, app, step) else body)
            put("_links", links(null, due(user, app)))
        })
    }

    private fun complete(user: BackendUser, app: OnboardingApplication, step: String) {
        app.done += step
        if (step == SIGNED) app.reviewStartedAt = System.currentTimeMillis()
        if (step == ACCOUNT_CREATION) {
            user.accountType = "USER"
            user.accountStatus = "DEPOSIT"
        }
    }

    private fun submitEmail(user: BackendUser, app: OnboardingApplication, body: JsonObject): MockResponse {
        val email = body.text("email")
        if (email != null) {
            if (!email.matches(EMAIL_RULE)) return error(400, "BOS_101", "E-mail address is not valid")
            if (app.emailVerified) return error(409, "BOS_102", "E-mail address is already verified")
            app.data[EMAIL] = buildJsonObject { put("email", email) }
        }
        if (app.emailVerified) complete(user, app, EMAIL)
        else app.emailToken = "mail-" + Random.nextLong(1, Long.MAX_VALUE).toString(16)
        return ok(buildJsonObject { put("_links", links(null, due(user, app))) })
    }

    /** The link in the verification mail: verifies the address it was sent to. */
    private fun confirmEmail(call: Call): MockResponse = synchronized(call.state) {
        val token = call.query("token")
        val app = applications.values.firstOrNull { token != null && it.emailToken == token }
            ?: return error(404, "BOS_103", "Unknown verification link")
        app.emailVerified = true
        // The verified address moves the application on, as the app's poll expects of it.
        app.done += EMAIL
        ok(buildJsonObject { put("verified", true) })
    }

    /** The link that the verification mail of [user] carries, null while none was sent. */
    fun verificationLink(user: BackendUser): String? =
        applications[user.id]?.emailToken?.takeIf { it.isNotEmpty() }?.let { "$ROOT/email-verification/confirm?token=$it" }

    private fun socialSignUp(call: Call, user: BackendUser, app: OnboardingApplication, body: JsonObject): MockResponse {
        val token = body.text("snJwt") ?: return error(400, "BOS_002", "A Google token is required")
        // The ID token is a JWT: its middle part is the base64url JSON of the account's claims.
        val claims = runCatching {
            val payload = String(java.util.Base64.getUrlDecoder().decode(token.split('.')[1]))
            kotlinx.serialization.json.Json.parseToJsonElement(payload).jsonObject
        }.getOrNull() ?: return error(400, "BOS_002", "The Google token is not valid")
        val email = claims.text("email") ?: return error(400, "BOS_002", "The Google token carries no e-mail")
        val taken = applications.entries.any { (id, other) ->
            id != user.id && other.emailVerified && other.data[EMAIL]?.text("email") == email
        }
        if (taken) return error(409, "BOS_226", "An account with this e-mail address exists")
        app.data[EMAIL] = buildJsonObject { put("email", email) }
        app.emailVerified = true
        complete(user, app, EMAIL)
        return ok(buildJsonObject { put("_links", links(null, due(user, app))) })
    }

    private fun personalProblem(body: JsonObject): String? {
        val required = listOf("countryOfResidence", "nationality", "firstName", "lastName", "email", "dateOfBirth", "gender")
        required.firstOrNull { body.text(it).isNullOrBlank() }?.let { return "Field $it is required" }
        if (body.text("countryOfResidence") !in RESIDENCES) return "Country of residence is not supported"
        if (body.text("gender") !in listOf("MALE", "FEMALE")) return "Gender is not valid"
        val birth = runCatching { LocalDate.parse(body.text("dateOfBirth")) }.getOrNull() ?: return "Date of birth is not valid"
        if (Period.between(birth, LocalDate.now()).years < 18) return "You have to be 18 or older"
        if (body["acceptTerms"]?.jsonPrimitive?.booleanOrNull != true) return "The terms have to be accepted"
        return null
    }

    private fun addressProblem(app: OnboardingApplication, body: JsonObject): String? {
        val address = body["currentAddress"] as? JsonObject ?: return "An address is required"
        val rule = ADDRESS_RULES.getValue(if (residence(app) in ADDRESS_RULES) residence(app) else "NL")
        if (address.text("street").orEmpty().trim().length < 2) return "Street is not valid"
        if (address.text("city").isNullOrBlank()) return "City is required"
        if (rule.postcodeAsked && address.text("postalCode")?.matches(Regex(rule.postcode)) != true) return "Postcode is not valid"
        return null
    }

    /**
     * The ID or selfie check: a submission is accepted when the person's details are complete, and
     * the verdict goes out on the user's onboarding channel.
     */
    private fun verdict(user: BackendUser, app: OnboardingApplication, step: String) {
        val accepted = app.data[PERSONAL]?.let { it.text("firstName") != null && it.text("lastName") != null } == true
        if (accepted) complete(user, app, step)
        val kind = if (step == ID) "proof.of.id" else "live.selfie"
        // The check takes a moment, as the real one does: the verdict follows the submission's answer.
        socket.publishLater(VERDICT_MILLIS, CHANNEL, "onboarding.$kind." + if (accepted) "accepted" else "rejected", buildJsonObject { }, user)
    }

    private fun sendSms(app: OnboardingApplication) {
        app.smsCode = (100000 + Random.nextInt(900000)).toString()
        app.smsSent += 1
    }

    /** The code last sent by SMS to the user's number, null while none was sent. */
    fun smsCode(user: BackendUser): String? = applications[user.id]?.smsCode?.takeIf { it.isNotEmpty() }

    private fun verifyCode(user: BackendUser, app: OnboardingApplication, body: JsonObject, resend: Boolean): MockResponse {
        if (resend) {
            if (app.smsSent >= MAX_SMS) return error(429, "BOS_212", "No more codes can be sent")
            sendSms(app)
            return noContent()
        }
        if (body.text("token") != app.smsCode) {
            return json(409, buildJsonObject {
                put("errorCode", "BOS_213")
                put("message", "The code is not valid")
                put("developerMessage", "The code is not valid")
                put("body", buildJsonObject { put("numberOfSmsSent", app.smsSent); put("numberOfSmsLeft", MAX_SMS - app.smsSent) })
            })
        }
        complete(user, app, PHONE_CHECK)
        return ok(buildJsonObject { put("_links", links(null, due(user, app))) })
    }

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.list(name: String) = (this[name] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    private fun JsonObject.flag(name: String) = (this[name] as? JsonPrimitive)?.booleanOrNull == true

    private class TaxRule(val rule: String, val example: String, val name: String)

    private class AddressRule(val type: String, val postcode: String, val keyboard: String, val example: String, val city: String, val province: String? = null,
        val postcodeAsked: Boolean = true)

    /** Numbers in international format, read as the service reads them: libphonenumber, its metadata where the library ships it (the app's assets). */
    private val phoneNumbers by lazy {
        val assets = Properties().apply { OnboardingHandler::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use(::load) }
        PhoneNumberUtil.createInstance { name -> File(assets.getProperty("android_merged_assets"), name).inputStream() }
    }

    companion object {
        const val ROOT = "/applicants/api/5"
        const val CHANNEL = "users.me.onboarding"
        private const val DOCS = "http://127.0.0.1:8765/documents"
        // On the HTTPS port: the app upgrades the signed agreements' links to https.
        private const val SIGNED_DOCS = "http://127.0.0.1:8766/documents"
        private const val EMAIL = "personal_details/email-verification"
        private const val AGREEMENTS = "agreements"
        private const val PERSONAL = "personal_details"
        private const val BIRTH = "personal_details/location_of_birth"
        private const val APPLICANT = "applicant"
        private const val ADDRESS = "addresses"
        private const val ID = "proof_of_id"
        private const val REPORTING = "transaction_reporting"
        private const val TAX = "tax_number"
        private const val FINANCIAL = "financial_details"
        private const val RISK = "risk_warning"
        private const val SELFIE = "live_selfie"
        private const val ADDRESS_PROOF = "proof_of_address"
        private const val PHONE = "personal_details/phone_number"
        private const val PHONE_CHECK = "phone_verification"
        private const val SIGNED = "signed_agreements"
        private const val ACCOUNT_CREATION = "account_creation"
        private const val CREATED = "created"
        private const val MAX_SMS = 3
        private const val REVIEW_MILLIS = 2000L
        private const val VERDICT_MILLIS = 1000L
        private val EMAIL_RULE = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

        /** The order the app's progress bar implies; the birth place, NIN and risk steps are answered from their screens. */
        private val STEP_ORDER = listOf(
            EMAIL, AGREEMENTS, PERSONAL, ADDRESS, ID, REPORTING, TAX, FINANCIAL, SELFIE, ADDRESS_PROOF,
            PHONE, PHONE_CHECK, SIGNED, ACCOUNT_CREATION,
        )

        /** Steps the app can read and answer beside the ordered ones. */
        private val KNOWN_STEPS = STEP_ORDER + listOf(BIRTH, RISK, APPLICANT, "personal_details/nin", "personal_details/social-network-verification")

        private val RESIDENCES = listOf("NL", "DE", "FR", "IE", "IT", "BE", "AT", "ES")
        private val OTHER_NATIONALITIES = listOf("GB", "US", "PL", "PT", "SE")

        private val TAX_COUNTRIES = mapOf(
            "NL" to TaxRule("^[0-9]{9}$", "123456782", "BSN"),
            "DE" to TaxRule("^[0-9]{11}$", "12345678901", "Steuer-ID"),
            "FR" to TaxRule("^[0-3][0-9]{12}$", "1234567890123", "Numéro fiscal"),
            "IE" to TaxRule("^[0-9]{7}[A-W][A-IW]?$", "1234567T", "PPS number"),
            "IT" to TaxRule("^[A-Z]{6}[0-9]{2}[A-Z][0-9]{2}[A-Z][0-9]{3}[A-Z]$", "RSSMRA85T10A562S", "Codice fiscale"),
            "BE" to TaxRule("^[0-9]{11}$", "85073003328", "Rijksregisternummer"),
            "AT" to TaxRule("^[0-9]{9}$", "123456789", "Steuernummer"),
            "ES" to TaxRule("^[0-9]{8}[A-Z]$", "12345678Z", "NIF"),
        )

        private val ADDRESS_RULES = mapOf(
            "NL" to AddressRule("NL_BASED", "^[1-9][0-9]{3} ?[A-Z]{2}$", "ALPHANUMERIC", "1234 AB", "Amsterdam"),
            // The app's German form asks no postcode.
            "DE" to AddressRule("DE_BASED", "^[0-9]{5}$", "NUMERIC", "10115", "Berlin", postcodeAsked = false),
            "FR" to AddressRule("FR_BASED", "^[0-9]{5}$", "NUMERIC", "75001", "Paris"),
            "IE" to AddressRule("IE_BASED", "^[A-Z][0-9][0-9W] ?[0-9A-Z]{4}$", "ALPHANUMERIC", "D02 X285", "Dublin"),
            "IT" to AddressRule("IT_BASED", "^[0-9]{5}$", "NUMERIC", "00118", "Roma", "^[A-Z]{2}$"),
        )
    }
}
