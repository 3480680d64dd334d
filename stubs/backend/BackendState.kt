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
    /** Device registrations (`PUT .../users/me/device`), keyed by device id. */
    val devices = LinkedHashMap<String, Device>()
}

data class Device(val deviceId: String, val adsId: String?, val adjustAdid: String?)

class BackendState {
    val users = LinkedHashMap<String, BackendUser>()
    /** Every request seen, as "METHOD /path", in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    @Synchronized
    fun log(line: String) {
        requests += line
    }

    @Synchronized
    fun register(): BackendUser = BackendUser(UUID.randomUUID().toString()).also {
        issueTokens(it)
        users[it.id] = it
    }

    /** Gives the user a new token pair; the old pair stops working. */
    @Synchronized
    fun issueTokens(user: BackendUser) {
        user.accessToken = UUID.randomUUID().toString()
        user.refreshToken = UUID.randomUUID().toString()
    }

    @Synchronized
    fun userByAccessToken(token: String) = users.values.firstOrNull { it.accessToken == token }

    @Synchronized
    fun userByRefreshToken(token: String) = users.values.firstOrNull { it.refreshToken == token }

    fun count(line: String) = requests.count { it == line }
}
