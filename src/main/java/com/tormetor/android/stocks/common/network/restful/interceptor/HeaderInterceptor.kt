/*
 * Adds the configured headers, plus an Accept-Language header with the default locale's language
 * code, to every outgoing request.
 */
package com.tormetor.android.stocks.common.network.restful.interceptor

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val updatedRequestBuilder: Request.Builder = originalRequest.newBuilder()
        // addHeader appends, so a header already on the request keeps its old value alongside the
        // new one.
        headers.map { updatedRequestBuilder.addHeader(it.key, it.value) }
        updatedRequestBuilder.addHeader("Accept-Language", Locale.getDefault().language)
        return chain.proceed(updatedRequestBuilder.build())
    }
}
