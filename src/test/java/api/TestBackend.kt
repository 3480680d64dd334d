package api

import app.model.auth.CredentialsHolder
import app.prefs.SharedPreferencesHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.restful.interceptor.ConvertClientIdInterceptor
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import navigation.MainScreenNavigator
import org.robolectric.RuntimeEnvironment
import backend.AuthHandler
import backend.BackendServer
import backend.BackendUser
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import interceptors.AuthInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Interceptor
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

    /** The auth service's own credentials (the client id), as the app keeps them apart. */
    val client = CredentialsHolder(null)

    /**
     * [type] over the stand-in, under [path] of its base URL (as the resources' base URLs give it),
     * sending [credentials], then through [interceptors] (the PIN and client-id interceptors).
     */
    fun <T> api(type: Class<T>, path: String = "", credentials: CredentialsHolder = session, vararg interceptors: Interceptor): T = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.port}/$path")
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(mapOf("X-App-Version" to "test")))
                .addInterceptor(AuthInterceptor(credentials))
                .apply { interceptors.forEach { addInterceptor(it) } }
                .build()
        )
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

    /** Times the session sent the app back to its main screen. */
    var mainScreenOpened = 0

    /**
     * A start of the app's session over the stand-in, on the app's preferences: the auth service
     * with the client id (plain at first, as the DI component sets it), the others with the user's.
     */
    fun startSession(): UserSession {
        val context = RuntimeEnvironment.getApplication()
        // The app's Firebase, which crash reports name the user to.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("stocks").setApiKey("key").build())
        }
        if (client.credentials == null) client.credentials = ServiceCredentials("Basic", context.getString(R.string.network_http_auth_header_token))
        val storage = UserSessionStorage(
            context, context.getSharedPreferences("user", 0), context.getSharedPreferences("secure", 0), SerialisationModule.provideJson()
        )
        return UserSession(
            context, storage, SharedPreferencesHolder(context.getSharedPreferences("firebase", 0)),
            api(AuthApi::class.java, credentials = client), appApi(DeviceApi::class.java), appApi(PortfolioQueryApi::class.java),
            session, client, appApi(RenravoApi::class.java), appApi(UserApi::class.java),
            object : MainScreenNavigator { override fun openMainScreen() { mainScreenOpened++ } },
        ).also { userSession = it }
    }

    /** The session of the last start, whose client id the app's API client converts. */
    var userSession: UserSession? = null

    /** [type] over the app's API client: the client-id interceptor after the user's credentials. */
    fun <T> appApi(type: Class<T>): T =
        api(type, interceptors = arrayOf(ConvertClientIdInterceptor(RuntimeEnvironment.getApplication(), SerialisationModule.provideJson()) { userSession }))

    override fun close() = server.stop()
}
