package api

import app.model.auth.CredentialsHolder
import backend.AuthHandler
import backend.BackendServer
import backend.BackendUser
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import interceptors.AuthInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The backend stand-in on a free port, and the app's API interfaces over the client that AppModule
 * builds (default headers, then the credentials of [session] as `Authorization`, the app's JSON).
 */
class TestBackend : AutoCloseable {
    val server = BackendServer().start(0)
    val state get() = server.state
    val session = CredentialsHolder(null)

    private val client = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(mapOf("X-App-Version" to "test")))
        .addInterceptor(AuthInterceptor(session))
        .build()

    /** [type] over the stand-in, under [path] of its base URL (as the resources' base URLs give it). */
    fun <T> api(type: Class<T>, path: String = ""): T = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.port}/$path")
        .client(client)
        .addConverterFactory(SerialisationModule.provideJson().asConverterFactory("application/json".toMediaType()))
        .build()
        .create(type)

    /** Auth calls go with the app's client credential, as `Authorization: Basic <id>`. */
    fun asClient(clientId: String = AuthHandler.VERIFIED_CLIENT_ID) {
        session.credentials = ServiceCredentials("Basic", clientId)
    }

    /** A signed-up user whose tokens the following calls carry. */
    fun signIn(user: BackendUser = state.createUser("ann@example.com")): BackendUser {
        state.issueTokens(user, AuthHandler.VERIFIED_CLIENT_ID)
        session.credentials = ServiceCredentials("Bearer", user.accessToken, user.refreshToken)
        return user
    }

    override fun close() = server.stop()
}
