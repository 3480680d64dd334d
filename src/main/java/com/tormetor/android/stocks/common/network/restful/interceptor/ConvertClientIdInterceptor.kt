/*
 * Retries a failed request once after converting the session's client id, when the error body's
 * code is AUTH_014. The body of a failed response is peeked and parsed as JSON. On a match, the
 * session converts using a string resource, the first response is closed, and the original request
 * is sent again with a Bearer token. Parse or conversion failures are logged, and the failed
 * response is returned unchanged.
 */
package com.tormetor.android.stocks.common.network.restful.interceptor

import android.content.Context
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import app.network.error.HttpJsonError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import com.tormetor.android.stocks.user.core.UserSession

class ConvertClientIdInterceptor(
    private val context: Context,
    private val json: Json,
    private val userSession: dagger.Lazy<UserSession>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request().newBuilder().build())
        if (response.isSuccessful) {
            return response
        }
        return runBlocking {
            try {
                val errorCode = parseHttpError(response).errorCode
                if (errorCode == "AUTH_014") {
                    userSession.get().convertClientId(
                        context.getString(R.string.verified_network_http_auth_header_token)
                    )
                    // The first response is closed before proceeding again, so its connection is
                    // released.
                    response.close()
                    addAuthorization(chain, chain.request())
                } else {
                    response
                }
            } catch (error: Throwable) {
                LOGGER.error("Failed to convert the clientId with error: ${error.message}")
                response
            }
        }
    }

    private fun addAuthorization(chain: Interceptor.Chain, request: Request): Response {
        // Any existing Authorization header is replaced, not duplicated, using the token the
        // session holds after conversion.
        val updatedRequest = request.newBuilder().removeHeader("Authorization")
            .addHeader("Authorization", "Bearer ${userSession.get().credentials?.token}")
            .build()
        return chain.proceed(updatedRequest)
    }

    /**
     * peekBody leaves the body unread, so the same response can still be returned to the caller.
     */
    private fun parseHttpError(response: Response): HttpError =
        response.peekBody(Long.MAX_VALUE).use { it.string() }
            .let { json.decodeFromString(HttpJsonError.serializer(), it) }
            .run { HttpError(response.code, errorCode.orEmpty(), message.orEmpty()) }

    companion object {
        private val LOGGER = org.slf4j.LoggerFactory.getLogger(ConvertClientIdInterceptor::class.java.name)
    }
}
