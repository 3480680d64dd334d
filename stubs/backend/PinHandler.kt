// Stand-in for the backend's PIN service (/authorization/21/users/me/...): set a PIN, unlock with
// it for a PIN token, block after too many wrong tries, and reset a forgotten PIN by e-mail. Other
// handlers call [PinHandler.requirePin] for the calls that need a fresh PIN token.
package backend

import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class PinHandler : Handler {
    override fun handle(call: Call): MockResponse? {
        if (!call.path.startsWith(BASE)) return null
        val user = call.user ?: return unauthorized()
        return synchronized(call.state) {
            when {
                call.isRoute("POST", "$BASE/pin") -> create(call, user)
                call.isRoute("POST", "$BASE/authorize") -> authorize(call, user)
                call.isRoute("POST", "$BASE/pin/reset") -> requestReset(call, user)
                call.isRoute("POST", "$BASE/pin/reset/confirm") -> confirmReset(call, user)
                else -> null
            }
        }
    }

    /** A first PIN, or a new one once a reset is confirmed; the body is the PIN as plain text. */
    private fun create(call: Call, user: BackendUser): MockResponse {
        if (user.pinStatus != "NOT_CONFIGURED" && user.pinStatus != "RESET") {
            return error(409, "STOCKS_051", "A PIN is already set")
        }
        val pin = call.bodyText.trim()
        if (!PIN.matches(pin)) return error(400, "STOCKS_052", "The PIN must be $PIN_LENGTH digits")
        user.pin = pin
        user.pinStatus = "ENABLED"
        user.failedPinAttempts = 0
        user.pinToken = null
        return noContent()
    }

    /** The right PIN gives a PIN token; the last of [MAX_ATTEMPTS] wrong tries blocks the PIN. */
    private fun authorize(call: Call, user: BackendUser): MockResponse {
        if (user.pinStatus == "BLOCKED") return error(401, PIN_BLOCKED, "The PIN is blocked")
        val pin = user.pin ?: return error(400, "STOCKS_053", "No PIN is set")
        if (call.bodyText.trim() != pin) {
            user.failedPinAttempts++
            if (user.failedPinAttempts >= MAX_ATTEMPTS) {
                user.pinStatus = "BLOCKED"
                user.pinToken = null
                return error(401, PIN_BLOCKED, "The PIN is blocked")
            }
            return error(401, "STOCKS_049", "Wrong PIN")
        }
        user.failedPinAttempts = 0
        user.pinToken = UUID.randomUUID().toString()
        user.pinTokenExpiry = System.currentTimeMillis() + PIN_TOKEN_SECONDS * 1000
        return ok(buildJsonObject {
            put("access_token", user.pinToken)
            put("expires_in", PIN_TOKEN_SECONDS)
        })
    }

    /** Mails a reset link; its token, sent back as the PIN token, confirms the reset. */
    private fun requestReset(call: Call, user: BackendUser): MockResponse {
        val email = user.email ?: return error(400, "STOCKS_054", "The account has no e-mail")
        if (user.pinStatus == "NOT_CONFIGURED") return error(400, "STOCKS_053", "No PIN is set")
        val token = UUID.randomUUID().toString()
        user.pinResetToken = token
        call.state.mails += Mail(email, "Reset your PIN", "${AuthHandler.LINK_SCHEME}://pin/reset/confirm/$token")
        return noContent()
    }

    private fun confirmReset(call: Call, user: BackendUser): MockResponse {
        val token = call.header("Pin-Authorization")?.removePrefix("Bearer ")?.trim()
        if (token == null || token != user.pinResetToken) {
            return error(400, "STOCKS_055", "The reset link is invalid or was used")
        }
        user.pinResetToken = null
        user.pin = null
        user.pinToken = null
        user.failedPinAttempts = 0
        user.pinStatus = "RESET"
        return noContent()
    }

    companion object {
        const val BASE = "/authorization/21/users/me"
        const val PIN_LENGTH = 5
        const val MAX_ATTEMPTS = 3
        const val PIN_TOKEN_SECONDS = 300L
        /** Wrong PIN once too often: the app offers the reset. */
        const val PIN_BLOCKED = "STOCKS_050"
        /** What the app's PinInterceptor answers with the PIN screen. */
        const val PIN_REQUIRED = "AUTH_011"
        private val PIN = Regex("\\d{$PIN_LENGTH}")

        /**
         * For a call that needs the PIN: null while the user's PIN token (`Pin-Authorization`) is
         * fresh, else the answer that makes the app ask for the PIN.
         */
        fun requirePin(call: Call, user: BackendUser): MockResponse? {
            val token = call.header("Pin-Authorization")?.removePrefix("Bearer ")?.trim()
            val fresh = synchronized(call.state) {
                user.pinToken != null && token == user.pinToken &&
                    System.currentTimeMillis() < user.pinTokenExpiry
            }
            return if (fresh) null else error(401, PIN_REQUIRED, "PIN authorization required")
        }
    }
}
