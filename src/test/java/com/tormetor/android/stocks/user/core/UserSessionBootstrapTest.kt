/*
 * Builds a UserSession by hand from AppComponentImpl's storage, repository and auth controllers,
 * with Retrofit APIs pointed at a local BackendServer, then checks the exact requests that init()
 * and logout() send. Every call to session() builds a new UserSession over the same component
 * storage, so a later call sees the credentials an earlier one saved, much like a second app
 * start. The navigator passed in only counts how often the main screen opens.
 */
package com.tormetor.android.stocks.user.core

import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.tormetor.android.stocks.FakeAndroidKeyStore
import com.tormetor.android.stocks.app.AppComponentImpl
import interceptors.AuthInterceptor
import kotlinx.coroutines.runBlocking
import navigation.MainScreenNavigator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The app start's session bootstrap (what MainViewModel.initializeUserSession runs behind the splash):
 * [UserSession.init] over the DI component's storage, credential holders and HTTP clients, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionBootstrapTest {
    /**
     * Declared before the properties below, so Kotlin runs it first: the keystore and Firebase are
     * set up before the server and the component are created.
     */
    init {
        FakeAndroidKeyStore.install()
        // What FirebaseInitProvider does at process start (Robolectric starts no providers).
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        }
    }

    /**
     * session() takes the server's port from backend.port, so the base URL follows whatever port
     * the server is using.
     */
    private val backend = BackendServer().start(0)
    private val component = AppComponentImpl(RuntimeEnvironment.getApplication())
    /**
     * Raised only by the navigator's openMainScreen(); logout's test expects exactly one call.
     */
    private var mainScreenOpened = 0

    @After
    fun stop() = backend.stop()

    /** A session as the component's UserSession provider builds it, over the stand-in's port. */
    private fun session(): UserSession {
        val json = component.jsonSerializer.get()
        // Both clients share the component's JSON converter, so requests and responses are encoded
        // just as the app encodes them.
        fun retrofit(client: OkHttpClient) = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${backend.port}/")
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        // The auth API runs on the component's separate auth client, without the user-credentials
        // interceptor.
        val auth = retrofit(component.authClientProvider.get())
        // The user client (root client, default headers, the user's credentials); its PIN and
        // client-id interceptors are not in the build yet.
        val user = retrofit(
            component.rootOkHttpClientProvider.get().newBuilder()
                .addInterceptor(component.defaultHeadersInterceptorProvider.get())
                .addInterceptor(AuthInterceptor(component.userAuthControllerProvider.get()))
                .build()
        )
        // The arguments are positional, so their order must match UserSession's constructor.
        return UserSession(
            RuntimeEnvironment.getApplication(),
            component.createUserSessionStorage(),
            component.createUserRepository(),
            auth.create(api.AuthApi::class.java),
            user.create(api.DeviceApi::class.java),
            user.create(api.PortfolioQueryApi::class.java),
            component.userAuthControllerProvider.get(),
            component.authControllerProvider.get(),
            user.create(api.RenravoApi::class.java),
            user.create(api.UserApi::class.java),
            object : MainScreenNavigator {
                override fun openMainScreen() {
                    mainScreenOpened++
                }
            },
        )
    }

    /**
     * A getter over the server's live list; requests.clear() empties it for the next phase of a
     * test.
     */
    private val requests get() = backend.state.requests

    @Test
    fun freshInstallRegistersAGuestAndAStoredSessionIsRefreshed() = runBlocking {
        val first = session()
        first.init()
        // On a fresh install, init() sends exactly two requests, in order: register a guest, then
        // load the profile.
        assertEquals(listOf("POST /api/3/register", "GET /portfolio-query/21/users/profile"), requests)
        assertNotNull(first.user)

        // The next start finds the credentials in the program's storage and refreshes them.
        requests.clear()
        val second = session()
        // The credentials come from storage before init(), which shows that the first session
        // saved them.
        assertNotNull(second.credentials)
        second.init()
        assertEquals(listOf("POST /api/3/refresh", "GET /portfolio-query/21/users/profile"), requests)
        // The register request from the first start was cleared, so a zero count shows that the
        // second start did not register again.
        assertEquals(0, backend.state.count("POST /api/3/register"))
    }

    @Test
    fun theDeviceIsRegisteredOnlyOnceTheMessagingTokenIsKnown() = runBlocking {
        session().init()
        // With no messaging token stored, no device request is sent.
        assertFalse(requests.any { it.endsWith("/users/me/device") })

        // commit() writes synchronously, so the next init() reads the token.
        component.createUserRepository().preferences.edit().putString("fb_token", "token-1").commit()
        requests.clear()
        session().init()
        assertTrue(requests.contains("PUT /inbox-presentation/21/users/me/device"))
    }

    @Test
    fun loggingOutClearsTheSessionAndReopensTheMainScreen() = runBlocking {
        val first = session()
        first.init()
        first.logout()
        // Logging out opens the main screen once, and a new session over the same storage finds no
        // credentials.
        assertEquals(1, mainScreenOpened)
        assertEquals(null, session().credentials)
    }
}
