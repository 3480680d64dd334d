/*
 * Handles a response passing through the PIN interceptor. For successful calls whose path contains
 * "authorize", the body is peeked and decoded into a PinAuthorizationResponse. That value is
 * stored in the user session if it differs from the current one, and the shared latch is counted
 * down. The response itself is always returned untouched.
 */
package com.tormetor.android.stocks.common.network.restful.interceptor

import com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse
import okhttp3.Interceptor
import okhttp3.Response

class PinSuccessHandler(
    private val interceptor: PinInterceptor,
    private val chain: Interceptor.Chain,
    private val response: Response
) {

    fun handle(): Response {
        if (chain.request().url.encodedPath.contains("authorize")) {
            if (response.isSuccessful) {
                val userSession = interceptor.userSession.get()
                val responseBody = response.peekBody(Long.MAX_VALUE).use { it.string() }
                var pinAuthorizationResponse: PinAuthorizationResponse?
                try {
                    pinAuthorizationResponse = interceptor.json.decodeFromString(PinAuthorizationResponse.serializer(), responseBody)
                } catch (e: Exception) {
                    // An undecodable body yields null, which replaces any stored authorization.
                    pinAuthorizationResponse = null
                }
                if (userSession.pinAuthorizationResponse != pinAuthorizationResponse) {
                    userSession.setPinAuthorization(pinAuthorizationResponse)
                }
                PinInterceptor.pinLatch.countDown()
            }
        }
        return response
    }
}
