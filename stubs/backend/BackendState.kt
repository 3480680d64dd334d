// Stand-in for the backend's storage: the users, their tokens and devices, kept in memory.
package backend

import java.math.BigDecimal
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/** One user of the stand-in. A guest is registered anonymously; its account has no status yet. */
class BackendUser(val id: String) {
    var accountType = "GUEST"
    var accountStatus = "NONE"
    var nickname: String? = null
    var pinStatus = "NOT_CONFIGURED"
    var accessToken = ""
    /** Access tokens issued before the current one: like signed tokens, they outlive a refresh. */
    val earlierAccessTokens = HashSet<String>()
    var refreshToken = ""
    /** The refresh token that the last refresh replaced: it still refreshes (the app refreshes and converts with one token at once, and keeps the answer that comes last). */
    var replacedRefreshToken = ""
    /** The client id (`Authorization: Basic <id>`) that the current tokens were issued to. */
    var clientId = ""
    var email: String? = null
    var googleId: String? = null
    /** The PIN (5 digits) once set, wrong tries since the last right one, and the PIN token. */
    var pin: String? = null
    var failedPinAttempts = 0
    var pinToken: String? = null
    var pinTokenExpiry = 0L
    /** The token of the last PIN-reset e-mail, until it is confirmed. */
    var pinResetToken: String? = null
    /** Device registrations (`PUT .../users/me/device`), keyed by device id. */
    val devices = LinkedHashMap<String, Device>()
    /** Cash (EUR) free to invest; deposits raise it, buys lower it. */
    var cash: BigDecimal = BigDecimal.ZERO
    /** Cash held for pending buy orders. */
    var reservedCash: BigDecimal = BigDecimal.ZERO
    /** Deposits less withdrawals, all time. */
    var netDeposits: BigDecimal = BigDecimal.ZERO
    var unpaidFees: BigDecimal = BigDecimal.ZERO
    /** ISO code of the country the user lives in. */
    var countryOfResidence = "NL"
    /** Deposit methods, linked bank accounts, the deposit reminder and withdrawals. */
    val payments = BackendPayments()
    /** Open positions, keyed by security id. */
    val positions = LinkedHashMap<String, BackendPosition>()
    /** Account value after each change of the portfolio: (epoch millis, value). */
    val accountValues = ArrayList<Pair<Long, BigDecimal>>()
    /** The annual re-confirmation: null while none is due, else its status and the details shown. */
    var renravoStatus: String? = null
    var renravo: kotlinx.serialization.json.JsonObject? = null
    /** Orders, oldest first; the trading agreements accepted. */
    val orders = ArrayList<BackendOrder>()
    var usMarketData = false
    var etfAgreement = false
    var etfAssessment: kotlinx.serialization.json.JsonObject? = null
    var cryptoAgreement = false
    var cryptoAdditionalAgreement = false
    /** Securities whose ex-ante cost the user was given. */
    val exAnteCosts = ArrayList<String>()
    /** Followed security ids (the watchlist), in the order followed. */
    val followed = LinkedHashSet<String>()
    /** Price alerts, keyed by market id. */
    val alerts = LinkedHashMap<String, BackendAlert>()
    /** The user's history (orders, deposits, withdrawals), oldest first, as the logbook lists it. */
    val history = ArrayList<BackendHistoryEntry>()
    /** The monthly report e-mail and the tax number (SettingsHandler). */
    val settings = BackendSettings()
}

/**
 * One line of a user's history: its logbook [type] ("order", "account.deposit", "account.withdraw"),
 * when it happened, the security it concerns (orders only) and its content as the logbook sends it.
 */
class BackendHistoryEntry(val id: String, val time: Long, val type: String, val isin: String?, val content: JsonObject)

/** An e-mail the backend sent: to whom, what about, and the link in it. */
data class Mail(val to: String, val subject: String, val link: String)
/** A security the stand-in's market quotes, in EUR. */
class BackendSecurity(
    val id: String,
    val name: String,
    val tickerCode: String,
    val type: String,
    val country: String,
    var bid: BigDecimal,
    var offer: BigDecimal,
    var closingBid: BigDecimal,
)

/**
 * A holding: [quantity] now, [quantityAtClose] at the last close (by default all of it was held
 * then), what buys cost (by default the quantity at its average price) and sells brought all time,
 * and the net amount traded today. No other cash (dividends) is kept, so the all-time cash change is zero.
 */
class BackendPosition(
    val securityId: String,
    var quantity: BigDecimal,
    var averagePrice: BigDecimal,
    var quantityAtClose: BigDecimal = quantity,
    var buyAmount: BigDecimal = quantity * averagePrice,
    var sellAmount: BigDecimal = BigDecimal.ZERO,
    var intraDayTradesAmount: BigDecimal = BigDecimal.ZERO,
)

data class Device(val deviceId: String, val adsId: String?, val adjustAdid: String?)

class BackendState {
    val users = LinkedHashMap<String, BackendUser>()
    /** E-mails sent (magic links, PIN resets), in order. */
    val mails: MutableList<Mail> = CopyOnWriteArrayList()
    /** Magic-link tokens not yet used, with the id of the user each logs in. */
    val magicLinks = LinkedHashMap<String, String>()
    /** Every request seen, as "METHOD /path", in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    /** The market: securities by id. */
    val securities = LinkedHashMap<String, BackendSecurity>()
    /** Told of each security whose quote moved, after the new quote is set. */
    val onQuote: MutableList<(BackendSecurity) -> Unit> = CopyOnWriteArrayList()
    /** Whether the exchanges are open now. */
    var marketsOpen = true
    /** Yearly interest rate on cash and the most cash it is paid on. */
    var interestRate = BigDecimal("0.02")
    var interestMaxCash = BigDecimal("100000")
    /** The backend is down for maintenance: every call answers CODE_042 (see [GatewayHandler]). */
    @Volatile var maintenance = false
    /** The oldest app version (`X-App-Version`) served; older ones answer CODE_001. */
    @Volatile var minimumAppVersion = "0"
    /** The oldest onboarding API (`applicants/api/<n>`) served; older ones answer BOS_006. */
    @Volatile var minimumOnboardingApi = 5

    init {
        listOf(
            BackendSecurity("US0378331005", "Apple", "AAPL", "EQTY", "US", BigDecimal("180.00"), BigDecimal("180.20"), BigDecimal("178.00")),
            BackendSecurity("NL0010273215", "ASML", "ASML", "EQTY", "NL", BigDecimal("650.00"), BigDecimal("650.50"), BigDecimal("655.00")),
            BackendSecurity("IE00B4L5Y983", "iShares Core MSCI World", "IWDA", "ETF", "IE", BigDecimal("80.00"), BigDecimal("80.05"), BigDecimal("79.50")),
            BackendSecurity("BTC", "Bitcoin", "BTC", "CRYPTO", "NL", BigDecimal("40000.00"), BigDecimal("40050.00"), BigDecimal("39000.00")),
        ).forEach { securities[it.id] = it }
    }

    @Synchronized
    fun log(line: String) {
        requests += line
    }

    @Synchronized
    fun register(clientId: String = ""): BackendUser = BackendUser(UUID.randomUUID().toString()).also {
        issueTokens(it, clientId)
        users[it.id] = it
    }

    /** Gives the user a new token pair for [clientId]; the old refresh token stops working. */
    @Synchronized
    fun issueTokens(user: BackendUser, clientId: String = user.clientId) {
        user.clientId = clientId
        if (user.accessToken.isNotEmpty()) user.earlierAccessTokens += user.accessToken
        user.accessToken = UUID.randomUUID().toString()
        user.refreshToken = UUID.randomUUID().toString()
        user.replacedRefreshToken = ""
    }

    /** A signed-up account, as the sign-up or an earlier device left it. */
    @Synchronized
    fun createUser(email: String, googleId: String? = null, status: String = "READY"): BackendUser =
        BackendUser(UUID.randomUUID().toString()).also {
            it.accountType = "USER"
            it.accountStatus = status
            it.email = email
            it.googleId = googleId
            users[it.id] = it
        }

    @Synchronized
    fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    @Synchronized
    fun userByGoogleId(googleId: String) = users.values.firstOrNull { it.googleId == googleId }

    @Synchronized
    fun userByAccessToken(token: String) = users.values.firstOrNull { it.accessToken == token || token in it.earlierAccessTokens }

    @Synchronized
    fun userByRefreshToken(token: String) = users.values.firstOrNull { it.refreshToken == token || it.replacedRefreshToken == token }

    fun count(line: String) = requests.count { it == line }
}
