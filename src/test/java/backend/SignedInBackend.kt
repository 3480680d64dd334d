package backend

import app.model.auth.CredentialsHolder
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import interceptors.AuthInterceptor
import java.net.URI
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * The backend stand-in with one signed-in user, and the client the app builds for it: base URL from
 * resources, the app's Json converter, the bearer token on each request.
 */
open class SignedInBackend(email: String = "plans@example.com") {
    val server = BackendServer().start(0)
    val state get() = server.state
    val user: BackendUser = state.createUser(email).also { state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
    val json = SerialisationModule.provideJson()
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(CredentialsHolder(ServiceCredentials("Bearer", user.accessToken))))
        .build()
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(url(R.string.network_stocks_base_url))
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    /** The URL of a resource's base URL, on the stand-in's port. */
    fun url(resource: Int): String =
        RuntimeEnvironment.getApplication().getString(resource).toHttpUrl().newBuilder().port(server.port).build().toString()

    /** The websocket URL of the resources, on the stand-in's port. */
    fun socketUri(): URI = URI(RuntimeEnvironment.getApplication().getString(R.string.network_web_socket_url))
        .let { URI(it.scheme, it.userInfo, it.host, server.port, it.path, it.query, it.fragment) }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun stop() = server.stop()
}
