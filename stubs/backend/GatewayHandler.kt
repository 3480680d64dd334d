// Stand-in for the backend's gateway, which answers before any service: while the backend is down
// for maintenance every call answers CODE_042, and an app older than the oldest version served
// (its `X-App-Version` header) gets CODE_001, and a call of an onboarding API older than the oldest
// served (`applicants/api/<n>`) BOS_006, both of which the app answers with its update dialog.
package backend

import okhttp3.mockwebserver.MockResponse

class GatewayHandler : Handler {
    override fun handle(call: Call): MockResponse? = when {
        call.state.maintenance -> error(503, "CODE_042", "The backend is down for maintenance")
        call.header("X-App-Version")?.let { older(it, call.state.minimumAppVersion) } == true ->
            error(400, "CODE_001", "This version of the app is no longer supported")
        Regex("^/applicants/api/(\\d+)/").find(call.path)?.let { it.groupValues[1].toInt() < call.state.minimumOnboardingApi } == true ->
            error(400, "BOS_006", "This version of the app is no longer supported")
        else -> null
    }

    /** [version] comes before [minimum], comparing their dot-separated numbers in turn. */
    private fun older(version: String, minimum: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        val difference = (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }.firstOrNull { it != 0 }
        return (difference ?: 0) < 0
    }
}
