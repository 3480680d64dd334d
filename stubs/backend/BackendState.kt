// Stand-in for the backend's storage: the users, their tokens and devices, kept in memory.
package backend

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** One user of the stand-in. A guest is registered anonymously; its account has no status yet. */
class BackendUser(val id: String) {
    var accountType = "GUEST"
    var accountStatus = "NONE"
    var nickname: String? = null
    var pinStatus = "NOT_CONFIGURED"
    var accessToken = ""
    var refreshToken = ""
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
}

/** An e-mail the backend sent: to whom, what about, and the link in it. */
data class Mail(val to: String, val subject: String, val link: String)

data class Device(val deviceId: String, val adsId: String?, val adjustAdid: String?)

class BackendState {
    val users = LinkedHashMap<String, BackendUser>()
    /** E-mails sent (magic links, PIN resets), in order. */
    val mails: MutableList<Mail> = CopyOnWriteArrayList()
    /** Magic-link tokens not yet used, with the id of the user each logs in. */
    val magicLinks = LinkedHashMap<String, String>()
    /** Every request seen, as "METHOD /path", in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    @Synchronized
    fun log(line: String) {
        requests += line
    }

    @Synchronized
    fun register(clientId: String = ""): BackendUser = BackendUser(UUID.randomUUID().toString()).also {
        issueTokens(it, clientId)
        users[it.id] = it
    }

    /** Gives the user a new token pair for [clientId]; the old pair stops working. */
    @Synchronized
    fun issueTokens(user: BackendUser, clientId: String = user.clientId) {
        user.clientId = clientId
        user.accessToken = UUID.randomUUID().toString()
        user.refreshToken = UUID.randomUUID().toString()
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
    fun userByAccessToken(token: String) = users.values.firstOrNull { it.accessToken == token }

    @Synchronized
    fun userByRefreshToken(token: String) = users.values.firstOrNull { it.refreshToken == token }

    fun count(line: String) = requests.count { it == line }
}
