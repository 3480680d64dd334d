// Stand-in for the backend's payments (payment-query, the deposit reminder in reminder-query and
// user-presentation, and withdrawals in portfolio-presentation): deposit methods and promo tiles,
// the French withdrawal waiver, bank-transfer details, Tikkie and open-banking (Yapily) deposits
// with their payment pages, the monthly deposit reminder, the user's linked bank accounts and
// withdrawals. Money moves in the user's cash that the portfolio handler reads: a completed
// deposit raises it, a withdrawal lowers it, and "cashBalance.updated" tells the app.
package backend

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** A bank account the user deposited from; withdrawals go back to it. */
class BackendBankAccount(val id: String, val iban: String, val bankName: String)

/** A deposit started at Tikkie or at the user's bank, waiting for the user on the payment page. */
class BackendPayment(val id: String, val method: String, val amount: BigDecimal, val iban: String?, val bank: YapilyBankInfo?)

/** A bank reachable through open banking. */
class YapilyBankInfo(val id: String, val name: String, val country: String)

/** The monthly deposit reminder of a user. */
class BackendReminder(
    var enabled: Boolean = false,
    var method: String = "BANK_TRANSFER",
    var amount: BigDecimal = BigDecimal("100.00"),
    var day: Int = 1,
    var timeOfTheDay: String = "09:00",
    var lastChanged: Long = System.currentTimeMillis(),
)

/** What the payments area keeps per user. */
class BackendPayments {
    var waiverAccepted = false
    val accounts = ArrayList<BackendBankAccount>()
    val payments = LinkedHashMap<String, BackendPayment>()
    val reminder = BackendReminder()
    /** Deposits (+) and withdrawals (-) in order, as (method, amount). */
    val transfers = ArrayList<Pair<String, BigDecimal>>()
}

class PaymentsHandler(private val socket: SocketHandler? = null) : Handler {
    override fun handle(call: Call): MockResponse? {
        val path = call.path
        if (path.startsWith("$PAGES/")) return paymentPage(call)
        if (!path.startsWith(PAYMENT) && !path.startsWith(REMINDER) && !path.startsWith(USER_REMINDER) &&
            !path.startsWith(ACCOUNTS) && path != PERSONAL_DATA
        ) return null
        val user = call.user ?: return unauthorized()
        val state = call.state
        return synchronized(state) {
            val payments = user.payments
            when {
                call.isRoute("GET", PERSONAL_DATA) -> ok(buildJsonObject {
                    put("email", user.email ?: "")
                    put("firstName", user.nickname ?: "")
                    put("lastName", "")
                    put("countryOfResidence", user.countryOfResidence)
                })
                call.isRoute("GET", "$PAYMENT/methods") -> methods(user)
                call.isRoute("GET", "$PAYMENT/methods/promotiles") -> ok(buildJsonArray {
                    // The recurring-deposit promo is offered until a reminder is set.
                    if (!payments.reminder.enabled) add(buildJsonObject { put("type", "RECURRING_DEPOSIT_PROMO") })
                })
                call.isRoute("POST", "$PAYMENT/acceptWithdrawalWaiver") -> {
                    payments.waiverAccepted = true
                    socket?.publishLater(500, STATUS, "user.withdrawalWaiverAccepted", buildJsonObject { put("userId", user.id) }, user)
                    noContent()
                }
                call.isRoute("GET", "$PAYMENT/transfer/info") -> ok(buildJsonObject {
                    put("beneficiaryName", BENEFICIARY)
                    put("iban", CLIENT_IBAN)
                    put("referenceNumber", reference(user))
                    put("bic", CLIENT_BIC)
                    payments.accounts.firstOrNull()?.let { account ->
                        put("userLinkedBankAccount", buildJsonObject {
                            put("id", account.id)
                            put("bankName", account.bankName)
                            put("ibanEnd", account.iban.takeLast(4))
                        })
                    }
                })
                call.isRoute("POST", "$PAYMENT/tikkie/deposit") -> tikkie(call, user)
                call.isRoute("GET", "$PAYMENT/yapily/banks") -> ok(buildJsonObject {
                    put("banks", buildJsonArray { banksFor(user).forEach { add(bankJson(it)) } })
                })
                call.isRoute("POST", "$PAYMENT/yapily/initiate") -> yapily(call, user)
                call.isRoute("GET", "$PAYMENT/users/me/accounts") -> ok(bankAccounts(state, user))
                call.isRoute("GET", "$REMINDER/user/reminder/configuration") -> ok(reminderJson(user))
                call.isRoute("POST", USER_REMINDER) -> setReminder(call, user)
                call.isRoute("PUT", "$USER_REMINDER/disable") -> {
                    payments.reminder.enabled = false
                    payments.reminder.lastChanged = System.currentTimeMillis()
                    reminderChanged(user)
                    noContent()
                }
                call.method == "POST" && path.startsWith("$ACCOUNTS/") -> withdraw(call, user, path.removePrefix("$ACCOUNTS/"))
                else -> error(405, "METHOD_NOT_ALLOWED", "${call.method} $path")
            }
        }
    }

    /** French residents must first waive their withdrawal right (PAYMENT_002). */
    private fun methods(user: BackendUser): MockResponse {
        val payments = user.payments
        if (user.countryOfResidence == "FR" && !payments.waiverAccepted) {
            return error(400, "PAYMENT_002", "The withdrawal waiver must be accepted before depositing")
        }
        val linked = linkedAccountJson(user)
        return ok(buildJsonArray {
            add(buildJsonObject { put("type", "BANK_TRANSFER") })
            add(buildJsonObject {
                put("type", "TIKKIE")
                put("configuration", limits(TIKKIE_MIN, TIKKIE_MAX, linked))
            })
            add(buildJsonObject {
                put("type", "SAFECONNECT_YAPILY")
                put("configuration", JsonObject(limits(YAPILY_MIN, YAPILY_MAX, linked) + ("beneficiaryName" to kotlinx.serialization.json.JsonPrimitive(BENEFICIARY))))
            })
            // A bank the user already deposited from through open banking is offered directly.
            payments.accounts.mapNotNull { account -> BANKS.firstOrNull { it.name == account.bankName } }.distinct().forEach { bank ->
                add(buildJsonObject {
                    put("type", "SAFECONNECT_YAPILY_BANK_DIRECT")
                    put("configuration", JsonObject(limits(YAPILY_MIN, YAPILY_MAX, linked) + mapOf(
                        "beneficiaryName" to kotlinx.serialization.json.JsonPrimitive(BENEFICIARY),
                        "bank" to bankJson(bank),
                    )))
                })
            }
        })
    }

    private fun tikkie(call: Call, user: BackendUser): MockResponse {
        val amount = call.body?.let { moneyAmount(it) } ?: return error(400, "BAD_REQUEST", "An amount is required")
        if (amount <= TIKKIE_MIN || amount >= TIKKIE_MAX) {
            return error(400, "PAYMENT_003", "The amount must lie between $TIKKIE_MIN and $TIKKIE_MAX")
        }
        val payment = BackendPayment(UUID.randomUUID().toString(), "TIKKIE", amount, null, null)
        user.payments.payments[payment.id] = payment
        return ok(buildJsonObject {
            put("paymentUrl", baseUrl(call) + "$PAGES/tikkie/${payment.id}")
            put("paymentRequestToken", payment.id)
        })
    }

    private fun yapily(call: Call, user: BackendUser): MockResponse {
        val body = call.body ?: return error(400, "BAD_REQUEST", "A deposit is required")
        val bank = BANKS.firstOrNull { it.id == body["bankId"]?.jsonPrimitive?.contentOrNull }
            ?: return error(404, "PAYMENT_004", "Unknown bank")
        val amount = body["amount"]?.jsonPrimitive?.contentOrNull?.toBigDecimalOrNull()
            ?: return error(400, "BAD_REQUEST", "An amount is required")
        if (amount <= YAPILY_MIN || amount >= YAPILY_MAX) {
            return error(400, "PAYMENT_003", "The amount must lie between $YAPILY_MIN and $YAPILY_MAX")
        }
        val iban = body["iban"]?.jsonPrimitive?.contentOrNull?.replace(" ", "")?.uppercase()
        if (iban != null && !isValidIban(iban)) return error(400, "PAYMENT_005", "Invalid IBAN")
        if (iban == null && user.payments.accounts.none { it.bankName == bank.name }) {
            return error(400, "PAYMENT_005", "An IBAN is required for a bank not linked yet")
        }
        val payment = BackendPayment(UUID.randomUUID().toString(), "SAFECONNECT_YAPILY", amount, iban, bank)
        user.payments.payments[payment.id] = payment
        return ok(buildJsonObject {
            put("paymentId", payment.id)
            put("redirectUrl", baseUrl(call) + "$PAGES/yapily/${payment.id}")
        })
    }

    /**
     * The outside payment pages (Tikkie, the bank's consent): the host opens them as the browser
     * would. Paying (the default) books the deposit; `?result=cancel` drops it. Either way the
     * page sends the browser back into the app by its link.
     */
    private fun paymentPage(call: Call): MockResponse {
        val id = call.path.substringAfterLast('/')
        synchronized(call.state) {
            val user = call.state.users.values.firstOrNull { id in it.payments.payments }
                ?: return error(404, "NOT_FOUND", "No such payment")
            val payment = user.payments.payments.remove(id)!!
            val paid = call.query("result") != "cancel"
            if (paid) {
                val iban = payment.iban ?: user.payments.accounts.firstOrNull { it.bankName == payment.bank?.name }?.iban
                deposit(user, payment.method, payment.amount, iban, payment.bank?.name ?: "Tikkie")
            }
            // Tikkie returns to its processing notice (or the cancelled payment); the bank returns
            // to the open-banking callback, with a one-time token when the payment went through.
            val link = if (payment.method == "TIKKIE") {
                APP_SCHEME + if (paid) "://tikkie" else "://payment/cancel"
            } else {
                APP_SCHEME + "://yapily/callback" + if (paid) "?one-time-token=" + payment.id else ""
            }
            return MockResponse().setResponseCode(302).setHeader("Location", link)
        }
    }

    /**
     * Books a deposit: the cash rises and the account it came from is linked, unless known.
     * Returns the linked account.
     */
    fun deposit(user: BackendUser, method: String, amount: BigDecimal, iban: String?, bankName: String): BackendBankAccount? {
        val payments = user.payments
        user.cash += amount
        user.netDeposits += amount
        payments.transfers += method to amount
        WatchlistHandler.recordDeposit(user, amount, method, iban?.takeLast(4), bankName)
        val account = iban?.let { number ->
            payments.accounts.firstOrNull { it.iban == number }
                ?: BackendBankAccount(UUID.randomUUID().toString(), number, bankName).also { payments.accounts += it }
        }
        cashChanged(user)
        return account
    }

    /** A bank transfer from [iban] reaching the client-money account with the user's reference. */
    fun receiveBankTransfer(state: BackendState, reference: String, iban: String, bankName: String, amount: BigDecimal): Boolean =
        synchronized(state) {
            val user = state.users.values.firstOrNull { reference(it) == reference } ?: return false
            deposit(user, "BANK_TRANSFER", amount, iban.replace(" ", "").uppercase(), bankName)
            true
        }

    private fun withdraw(call: Call, user: BackendUser, accountId: String): MockResponse {
        val account = user.payments.accounts.firstOrNull { it.id == accountId }
            ?: return error(404, "STOCKS_012", "Unknown bank account")
        val amount = call.body?.let { moneyAmount(it) } ?: return error(400, "BAD_REQUEST", "An amount is required")
        if (amount.signum() <= 0) return error(400, "BAD_REQUEST", "The amount must be positive")
        if (amount > user.cash) return error(400, "STOCKS_013", "The amount exceeds the available cash")
        user.cash -= amount
        user.netDeposits -= amount
        user.payments.transfers += ("WITHDRAW:" + account.id) to amount.negate()
        WatchlistHandler.recordWithdrawal(user, amount, account.iban.takeLast(4), account.bankName)
        cashChanged(user)
        return noContent()
    }

    private fun setReminder(call: Call, user: BackendUser): MockResponse {
        val body = call.body ?: return error(400, "BAD_REQUEST", "A reminder is required")
        val method = body["paymentMethod"]?.jsonPrimitive?.contentOrNull
        val limits = REMINDER_METHODS.firstOrNull { it.first == method }
            ?: return error(400, "BAD_REQUEST", "Unknown payment method $method")
        val amount = body["amountToDeposit"]?.let { moneyAmount(it.jsonObject) }
            ?: return error(400, "BAD_REQUEST", "An amount is required")
        val day = body["day"]?.jsonPrimitive?.intOrNull ?: return error(400, "BAD_REQUEST", "A day is required")
        if (amount <= limits.second || amount > limits.third) {
            return error(400, "REMINDER_001", "The amount must lie above ${limits.second} and at most ${limits.third}")
        }
        if (day !in 1..31) return error(400, "REMINDER_002", "The day must lie between 1 and 31")
        user.payments.reminder.apply {
            enabled = body["enabled"]?.jsonPrimitive?.contentOrNull?.toBooleanStrictOrNull() ?: true
            this.method = limits.first
            this.amount = amount.setScale(2, RoundingMode.HALF_UP)
            this.day = day
            timeOfTheDay = body["timeOfTheDay"]?.jsonPrimitive?.contentOrNull ?: timeOfTheDay
            lastChanged = System.currentTimeMillis()
        }
        reminderChanged(user)
        return noContent()
    }

    private fun reminderConfigurationJson(user: BackendUser) = with(user.payments.reminder) {
        buildJsonObject {
            put("enabled", enabled)
            put("paymentMethod", method)
            put("amountToDeposit", PortfolioHandler.money(amount))
            put("prefilledAmount", PortfolioHandler.money(BigDecimal("100")))
            put("timeOfTheDay", timeOfTheDay)
            put("day", day)
            put("lastChanged", lastChanged)
        }
    }

    private fun reminderJson(user: BackendUser) = buildJsonObject {
        put("userId", user.id)
        put("countryOfResidence", user.countryOfResidence)
        put("depositReminderConfiguration", reminderConfigurationJson(user))
        put("paymentMethods", buildJsonArray {
            REMINDER_METHODS.forEachIndexed { index, (type, min, max) ->
                add(buildJsonObject {
                    put("type", type)
                    put("priority", index + 1)
                    put("configuration", buildJsonObject {
                        put("maxAmount", PortfolioHandler.money(max))
                        put("minAmount", PortfolioHandler.money(min))
                    })
                })
            }
        })
    }

    private fun reminderChanged(user: BackendUser) {
        socket?.publish(STATUS, "user.depositReminderConfigurationChanged", buildJsonObject {
            put("userId", user.id)
            put("depositReminderConfiguration", reminderConfigurationJson(user))
        }, user)
    }

    /** Tells the app the cash changed (the account's balances). */
    private fun cashChanged(user: BackendUser) {
        socket?.publish(CASH, "cashBalance.updated", PortfolioHandler.accountJson(user), user)
    }

    private fun bankAccounts(state: BackendState, user: BackendUser) = buildJsonObject {
        put("bankAccounts", buildJsonArray {
            user.payments.accounts.forEach { account ->
                add(buildJsonObject {
                    put("id", account.id)
                    put("bankName", account.bankName)
                    put("ibanEnd", account.iban.takeLast(4))
                })
            }
        })
        if (state.interestRate.signum() > 0) {
            put("interest", buildJsonObject {
                put("rate", state.interestRate.toPlainString())
                put("maxCashAmount", PortfolioHandler.money(state.interestMaxCash))
            })
        }
        put("availableCash", PortfolioHandler.money(user.cash))
        // Paid out on the next working day.
        var date = LocalDate.now(ZoneOffset.UTC).plusDays(1)
        while (date.dayOfWeek.value > 5) date = date.plusDays(1)
        put("expectedWithdrawDate", date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
    }

    private fun linkedAccountJson(user: BackendUser): JsonObject? = user.payments.accounts.firstOrNull()?.let {
        buildJsonObject {
            put("bankName", it.bankName)
            put("ibanEnd", it.iban.takeLast(4))
        }
    }

    private fun limits(min: BigDecimal, max: BigDecimal, linked: JsonObject?) = buildJsonObject {
        put("maxAmount", PortfolioHandler.money(max))
        put("minAmount", PortfolioHandler.money(min))
        if (linked != null) put("userLinkedBankAccount", linked)
    }

    private fun banksFor(user: BackendUser) = BANKS.filter { it.country == user.countryOfResidence }.ifEmpty { BANKS }

    private fun bankJson(bank: YapilyBankInfo) = buildJsonObject {
        put("yapilyId", bank.id)
        put("name", bank.name)
        put("countryCodes", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive(bank.country)) })
        put("logoUrl", "https://banks.example/${bank.id}/logo.png")
        put("iconUrl", "https://banks.example/${bank.id}/icon.png")
    }

    private fun moneyAmount(json: JsonObject): BigDecimal? = json["amount"]?.jsonPrimitive?.contentOrNull?.toBigDecimalOrNull()

    private fun baseUrl(call: Call): String = call.request.requestUrl!!.let { "${it.scheme}://${it.host}:${it.port}" }

    companion object {
        const val PAYMENT = "/payment-query/21/payment"
        const val REMINDER = "/reminder-query/21"
        const val USER_REMINDER = "/user-presentation/21/reminder/deposit"
        const val ACCOUNTS = "/portfolio-presentation/21/users/me/accounts"
        const val PERSONAL_DATA = "/personal-data-service/21/user"
        /** The payment pages of Tikkie and the banks, outside the app. */
        const val PAGES = "/payment-page"
        const val STATUS = "users.me.status.v2"
        const val CASH = "users.me.cashBalance"
        const val APP_SCHEME = "stocks"
        const val BENEFICIARY = "Stocks Client Money"
        const val CLIENT_IBAN = "NL91ABNA0417164300"
        const val CLIENT_BIC = "ABNANL2A"
        val TIKKIE_MIN = BigDecimal("1.00")
        val TIKKIE_MAX = BigDecimal("5000.00")
        val YAPILY_MIN = BigDecimal("1.00")
        val YAPILY_MAX = BigDecimal("10000.00")
        /** The reminder's methods in priority order, with their amount limits. */
        val REMINDER_METHODS = listOf(
            Triple("BANK_TRANSFER", BigDecimal("10.00"), BigDecimal("50000.00")),
            Triple("TIKKIE", TIKKIE_MIN, TIKKIE_MAX),
        )
        val BANKS = listOf(
            YapilyBankInfo("ing-nl", "ING", "NL"),
            YapilyBankInfo("rabobank-nl", "Rabobank", "NL"),
            YapilyBankInfo("deutsche-bank-de", "Deutsche Bank", "DE"),
            YapilyBankInfo("bnp-paribas-fr", "BNP Paribas", "FR"),
        )

        /** The payment reference that ties a bank transfer to the user. */
        fun reference(user: BackendUser): String = "STOCKS" + user.id.replace("-", "").take(10).uppercase()

        /** ISO 13616: at least 16 characters, letters and digits, mod 97 of the rearranged number is 1. */
        fun isValidIban(iban: String): Boolean {
            if (iban.length < 16 || !iban.all { it.isLetterOrDigit() }) return false
            val digits = (iban.drop(4) + iban.take(4)).map { if (it.isDigit()) it.toString() else (it - 'A' + 10).toString() }.joinToString("")
            return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
        }
    }
}
