package com.tormetor.android.stocks.common.network.restful.interceptor

import android.content.Intent
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityMonitorInterceptor
import com.tormetor.android.stocks.features.all.pin.AskPinActivity
import app.network.error.HttpJsonError
import com.tormetor.android.stocks.user.core.UserSession
import javax.inject.Provider
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Adds the PIN bearer token to requests and, when an error response asks for the PIN, shows the
 * PIN screen and blocks this call until the latch is counted down.
 */
class PinInterceptor(
    val json: Json,
    val userSession: Provider<UserSession>,
    private val activityProvider: ActivityMonitorInterceptor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // Requests whose path has an "authorize" segment are sent without the Pin-Authorization
        // header.
        if (!request.url.pathSegments.contains("authorize")) {
            requestBuilder.header("Pin-Authorization", "Bearer ${userSession.get().pinAuthorizationResponse?.accessToken}")
        }
        var response = chain.proceed(requestBuilder.build())
        if (response.isSuccessful) return handleSuccess(chain, response)

        // Failures while reading the error or waiting for the PIN keep the original response
        try {
            val httpError = parseHttpError(response)
            if (requiresPin(httpError)) {
                // A prompt replaces the shared latch and clears the flag once the last one is
                // released, so a result left over from an earlier prompt is not reused; a call
                // refused while a prompt is open waits on that prompt's latch.
                val latch = synchronized(PinInterceptor) {
                    if (pinLatch.count == 0L) {
                        pinLatch = CountDownLatch(1)
                        pinDismissed = false
                    }
                    pinLatch
                }
                val activity = activityProvider.currentActivityMonitor.activity
                // With no activity to show the PIN screen, nothing would release the latch, so the
                // original response is returned at once.
                if (activity != null) {
                    val intent = Intent(activity, AskPinActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("ARG_DISMISSIBLE", true)
                    activity.startActivity(intent)
                } else {
                    return response
                }

                // Blocks the OkHttp thread with no timeout until the latch is counted down.
                latch.await()

                // pinDismissed is read only after the latch opens.
                if (pinDismissed) response = dismissedResponse(request)
                else response = proceedWithPin(chain, request)
            }
        } catch (e: Throwable) {
        }
        return response
    }

    private fun handleSuccess(chain: Interceptor.Chain, response: Response): Response =
        runBlocking(EmptyCoroutineContext) {
            PinSuccessHandler(this@PinInterceptor, chain, response).handle()
        }

    /**
     * Builds a local 400 whose JSON body is an HttpJsonError with an empty list, so callers can
     * parse it like a server error.
     */
    private fun dismissedResponse(request: Request): Response {
        val builder = Response.Builder()
        builder.protocol(Protocol.HTTP_1_1)
        builder.message("Dismissed")
        builder.request(request)
        builder.code(400)
        val body = json.encodeToString(HttpJsonError.serializer(), HttpJsonError(emptyMap()))
        builder.body(
            body.toResponseBody("application/json".toMediaType())
        )
        return builder.build()
    }

    private fun proceedWithPin(chain: Interceptor.Chain, request: Request): Response {
        val requestBuilder = request.newBuilder()
        requestBuilder.removeHeader("Pin-Authorization")
        // The token is read again here, so a token stored during the PIN prompt is sent.
        requestBuilder.header(
            "Pin-Authorization", "Bearer ${userSession.get()?.pinAuthorizationResponse?.accessToken}"
        )
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }

    private fun parseHttpError(response: Response): HttpError {
        // peekBody leaves the original body unread, so this response can still be returned as is.
        response.peekBody(Long.MAX_VALUE).use {
            // A missing errorCode or message becomes an empty string. A body that is not valid
            // JSON throws, and intercept then returns the original response.
            val error = json.decodeFromString(HttpJsonError.serializer(), it.string())
            return HttpError(
                response.code,
                error.errorCode.orEmpty(),
                error.message.orEmpty()
            )
        }
    }

    /**
     * Shared by every instance and thread. A prompt replaces the latch once the last one is released.
     */
    companion object {
        /** The backend's answer to a request that needs a fresh PIN authorization. */
        const val PIN_REQUIRED = "AUTH_011"

        fun requiresPin(error: HttpError) = error.statusCode == 401 && error.errorCode == PIN_REQUIRED

        @Volatile var pinLatch = CountDownLatch(1)
        @Volatile var pinDismissed = false
    }
}
