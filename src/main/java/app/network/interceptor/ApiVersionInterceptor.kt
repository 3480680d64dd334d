/*
 * Rewrites each request whose Retrofit service method carries an ApiVersion annotation by
 * inserting "/" plus that annotation's version in front of the url path. Requests whose method has
 * no such annotation pass through unchanged.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

/**
 * [Interceptor] that reads the [ApiVersion] annotation from [Request.tags]
 * and injects the version into the request url.
 */
class ApiVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.tag(Invocation::class.java)!!.method()
        val version = method.getAnnotation(ApiVersion::class.java)

        return if (version != null) {
            val builder = StringBuilder(request.url.toString())
            builder.insert(
                builder.indexOf("/", request.url.scheme.length + 3),
                "/" + version.version
            )
            val newRequest = request.newBuilder()
                .url(request.url.newBuilder(builder.toString())!!.build())
                .build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(request)
        }
    }
}
