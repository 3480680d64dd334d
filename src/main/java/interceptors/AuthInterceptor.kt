package interceptors

import app.model.auth.CredentialsHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the holder's current credentials as `Authorization: <type> <token>`; a request goes out
 * without the header while the holder has none.
 */
class AuthInterceptor(private val authController: CredentialsHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val credentials = authController.credentials ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "${credentials.type} ${credentials.token}")
                .build()
        )
    }
}
