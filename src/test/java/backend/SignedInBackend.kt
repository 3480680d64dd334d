package backend

import app.model.auth.CredentialsHolder
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import interceptors.AuthInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * The backend stand-in with one signed-in user, and the client the app builds for it: base URL from
 * resources, the app's Json converter, the bearer token on each request.
 */
class SignedInBackend(email: String = "plans@example.com") {
    val server = BackendServer().start()
    val state get() = server.state
    val user: BackendUser = state.createUser(email).also { state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
    val json = SerialisationModule.provideJson()
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(CredentialsHolder(ServiceCredentials("Bearer", user.accessToken))))
        .build()
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(RuntimeEnvironment.getApplication().getString(R.string.network_stocks_base_url))
        .client(client)
        .addConverterFactory(d6_2.a(json, "application/json".toMediaType()))
        .build()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun stop() = server.stop()
}
