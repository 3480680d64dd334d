// Stand-in for the backend's user profile (portfolio-query) and device registration
// (inbox-presentation) endpoints.
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class ProfileHandler : Handler {
    override fun handle(call: Call): MockResponse? {
        if (call.path != PROFILE && call.path != DEVICE) return null
        val user = call.user ?: return unauthorized()
        return when {
            call.isRoute("GET", PROFILE) -> ok(profile(user))
            call.isRoute("PUT", DEVICE) -> device(call, user)
            else -> error(405, "METHOD_NOT_ALLOWED", call.method)
        }
    }

    private fun device(call: Call, user: BackendUser): MockResponse {
        val body = call.body ?: return error(400, "BAD_REQUEST", "A device body is required")
        val deviceId = body["firebaseToken"]?.jsonPrimitive?.contentOrNull
            ?: return error(400, "BAD_REQUEST", "firebaseToken is required")
        val token = body["androidToken"]?.jsonObject
        synchronized(call.state) {
            user.devices[deviceId] = Device(
                deviceId,
                token?.get("gpsAdid")?.jsonPrimitive?.contentOrNull,
                token?.get("androidId")?.jsonPrimitive?.contentOrNull,
            )
        }
        return noContent()
    }

    companion object {
        const val PROFILE = "/portfolio-query/21/users/profile"
        const val DEVICE = "/inbox-presentation/21/users/me/device"

        fun profile(user: BackendUser) = buildJsonObject {
            SettingsHandler.applyTinDeadlines(user)
            put("account", SettingsHandler.account(user))
            put("profile", buildJsonObject {
                put("userId", user.id)
                put("nickname", user.nickname)
            })
            put("pinStatus", user.pinStatus)
            put("usMarketDataSubscriptionActivated", user.usMarketData)
            put("etfAgreementAccepted", user.etfAgreement)
            put("cryptoAgreementAccepted", user.cryptoAgreement)
            put("communicationConfiguration", SettingsHandler.communication(user))
            put("renravoInfo", buildJsonObject { put("required", user.renravoStatus in listOf("REQUIRED", "EXPIRED")) })
            put("delayedTinInfo", SettingsHandler.delayedTinInfo(user))
        }
    }
}
