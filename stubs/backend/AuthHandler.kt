// Stand-in for the backend's auth service (api/3/...): anonymous registration and token refresh.
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class AuthHandler : Handler {
    override fun handle(call: Call): MockResponse? = when {
        !call.path.startsWith("/api/3/") -> null
        // Every auth call is made by the app's client credential (`Authorization: Basic <id>`).
        call.header("Authorization")?.startsWith("Basic ") != true ->
            error(401, "AUTH_001", "Missing client credentials")
        call.isRoute("POST", "/api/3/register") -> credentials(call.state.register())
        call.isRoute("POST", "/api/3/refresh") -> refresh(call)
        else -> null
    }

    private fun refresh(call: Call): MockResponse {
        val refreshToken = call.body?.get("refresh_token")?.jsonPrimitive?.content
            ?: return error(400, "AUTH_003", "refresh_token is required")
        val user = call.state.userByRefreshToken(refreshToken)
            ?: return error(401, "AUTH_004", "Unknown refresh token")
        call.state.issueTokens(user)
        return credentials(user)
    }

    private fun credentials(user: BackendUser) = ok(buildJsonObject {
        put("token_type", "Bearer")
        put("access_token", user.accessToken)
        put("refresh_token", user.refreshToken)
        put("expiresIn", ACCESS_TOKEN_SECONDS)
    })

    companion object {
        /** An hour: within the app's refresh margin, so a stored session refreshes at each start. */
        const val ACCESS_TOKEN_SECONDS = 3600
    }
}
