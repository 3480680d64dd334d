// Stand-in for the backend's auth service (api/3/...): anonymous registration, token refresh,
// magic links by e-mail, and login with a magic link or a Google account. Tokens belong to the
// client id that asked for them; a signed-up user's tokens must belong to the verified client id,
// else every other call answers AUTH_014 until the app converts them with a refresh by the verified
// client id; a converted session stays converted when the plain client refreshes it. The refresh token
// that the last refresh replaced still refreshes: the app's start, socket and requests refresh and
// convert at once with one token, and it keeps the answer that comes last. Errors that the user can cause
// carry codes that the app answers without ending the session (AUTH_012, AUTH_018).
package backend

import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class AuthHandler : Handler {
    override fun handle(call: Call): MockResponse? {
        if (!call.path.startsWith("/api/3/")) return unconverted(call)
        // Every auth call is made by a client credential (`Authorization: Basic <id>`).
        val clientId = call.header("Authorization")?.takeIf { it.startsWith("Basic ") }
            ?.removePrefix("Basic ")?.trim()
            ?: return error(401, "AUTH_001", "Missing client credentials")
        return when {
            call.isRoute("POST", "/api/3/register") -> credentials(call.state.register(clientId))
            call.isRoute("POST", "/api/3/refresh") -> refresh(call, clientId)
            call.isRoute("POST", "/api/3/magic-link") -> magicLink(call)
            call.isRoute("POST", "/api/3/authorize") -> authorize(call, clientId)
            else -> null
        }
    }

    /** A signed-up user's call with tokens of the plain client id: the client id must be converted. */
    private fun unconverted(call: Call): MockResponse? {
        val user = call.user ?: return null
        return if (user.accountType == "USER" && user.clientId != VERIFIED_CLIENT_ID) {
            error(401, "AUTH_014", "The client id has to be converted")
        } else null
    }

    private fun refresh(call: Call, clientId: String): MockResponse {
        val refreshToken = call.body?.get("refresh_token")?.jsonPrimitive?.content
            ?: return error(400, "AUTH_003", "refresh_token is required")
        val user = synchronized(call.state) {
            call.state.userByRefreshToken(refreshToken)?.also { user ->
                val replaced = user.refreshToken
                call.state.issueTokens(user, if (user.clientId == VERIFIED_CLIENT_ID) user.clientId else clientId)
                user.replacedRefreshToken = replaced
            }
        } ?: return error(401, "AUTH_004", "Unknown refresh token")
        return credentials(user)
    }

    /** Sends a one-time login link to the account of the address; an unknown address gets no mail. */
    private fun magicLink(call: Call): MockResponse {
        val email = call.body?.get("email")?.jsonPrimitive?.contentOrNull?.trim()
        if (email == null || !EMAIL.matches(email)) return error(400, "BOS_002", "A valid e-mail is required")
        val state = call.state
        synchronized(state) {
            val user = state.userByEmail(email)
            if (user != null && user.accountStatus != "DELETED") {
                val token = UUID.randomUUID().toString()
                state.magicLinks[token] = user.id
                state.mails += Mail(email, "Log in", "$LINK_SCHEME://magic-link/$token")
            }
        }
        return noContent()
    }

    private fun authorize(call: Call, clientId: String): MockResponse {
        val credentials = call.body?.get("credentials") as? JsonObject
            ?: return error(400, "AUTH_003", "credentials are required")
        val state = call.state
        val user = synchronized(state) {
            when {
                "token" in credentials -> {
                    // A magic link logs in once, and only for the verified client id.
                    if (clientId != VERIFIED_CLIENT_ID) return error(401, "AUTH_005", "Client not allowed")
                    val userId = state.magicLinks.remove(credentials.string("token"))
                        ?: return error(401, "AUTH_012", "The link is invalid or was used")
                    state.users[userId]
                }
                "google_id" in credentials -> {
                    if (credentials.string("google_token").isNullOrBlank()) {
                        return error(400, "BOS_002", "Missing Google token")
                    }
                    state.userByGoogleId(credentials.string("google_id").orEmpty())
                        ?: return error(401, "AUTH_018", "No account for this Google account")
                }
                else -> return error(400, "AUTH_003", "Unknown credentials")
            }
        } ?: return error(401, "AUTH_012", "The link is invalid or was used")
        state.issueTokens(user, clientId)
        return credentials(user)
    }

    private fun JsonObject.string(name: String) = get(name)?.jsonPrimitive?.contentOrNull

    private fun credentials(user: BackendUser) = ok(buildJsonObject {
        put("token_type", "Bearer")
        put("access_token", user.accessToken)
        put("refresh_token", user.refreshToken)
        put("expiresIn", ACCESS_TOKEN_SECONDS)
    })

    companion object {
        /** An hour: within the app's refresh margin, so a stored session refreshes at each start. */
        const val ACCESS_TOKEN_SECONDS = 3600

        /** The verified client id, as the app's resources give it. */
        const val VERIFIED_CLIENT_ID = "placeholder-verified-client-token"

        /** The app's link scheme (`url_scheme`). */
        const val LINK_SCHEME = "stocks"

        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
