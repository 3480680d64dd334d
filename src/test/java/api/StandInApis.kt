package api

import android.os.Looper
import android.os.SystemClock
import org.robolectric.shadows.ShadowChoreographer
import app.model.auth.CredentialsHolder
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import backend.AuthHandler
import backend.BackendServer
import backend.BackendUser
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import interceptors.AuthInterceptor
import android.content.Context
import app.prefs.SharedPreferencesHolder
import com.tormetor.android.stocks.user.core.UserSessionStorage
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.user.core.UserSession
import java.io.Closeable
import java.util.concurrent.TimeUnit
import navigation.MainScreenNavigator
import socket.callbacks.SocketEventListener
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The backend stand-in with one signed-in user, and the app's APIs against it, built as the app's
 * DI graph builds its API Retrofit (the app's Json and converter, the auth interceptor over the
 * user's credentials, the base URL from the resources).
 */
class StandInApis(country: String = "NL") : Closeable {
    // A free port, so that the tests of other checkouts on this machine don't collide on the default.
    val server = BackendServer().start(0)
    val user: BackendUser = server.state.createUser("investor@example.com").also {
        it.countryOfResidence = country
        server.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID)
    }
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(CredentialsHolder(ServiceCredentials("Bearer", user.accessToken))))
        .followRedirects(false)
        .build()

    /** The URL of a base-URL resource, on the stand-in's port. */
    fun url(resource: Int): String =
        RuntimeEnvironment.getApplication().getString(resource).toHttpUrl().newBuilder().port(server.port).build().toString()

    fun <T> create(type: Class<T>, baseUrl: Int = R.string.network_stocks_base_url): T =
        Retrofit.Builder()
            .baseUrl(url(baseUrl))
            .client(client)
            .addConverterFactory(SerialisationModule.provideJson().asConverterFactory("application/json".toMediaType()))
            .build()
            .create(type)

    /** Opens [url] as the browser would and returns where the page sends it (its `Location`). */
    fun follow(url: String): String? = client.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location") }

    /**
     * The app's user session over these APIs, built as the DI graph's pending provider builds it, but
     * for plain preferences in place of the encrypted ones (Robolectric has no Android key store).
     */
    fun session(): UserSession {
        val app = RuntimeEnvironment.getApplication()
        val preferences = { name: String -> app.getSharedPreferences(name, Context.MODE_PRIVATE) }
        return UserSession(
            app, UserSessionStorage(app, preferences("user"), preferences("secure"), SerialisationModule.provideJson()),
            SharedPreferencesHolder(preferences("firebase")),
            create(AuthApi::class.java), create(DeviceApi::class.java), create(PortfolioQueryApi::class.java),
            CredentialsHolder(ServiceCredentials("Bearer", user.accessToken)), CredentialsHolder(null),
            create(RenravoApi::class.java), create(UserApi::class.java),
            object : MainScreenNavigator { override fun openMainScreen() = Unit },
        )
    }

    /** A socket that takes no handlers, for helpers the tested path doesn't subscribe through. */
    val noSocket = object : SocketListener {
        override fun addEventHandler(eventClass: Class<*>?, eventHandler: SocketEventListener<*>?) = Unit
        override fun removeEventHandler(eventHandler: SocketEventListener<*>?) = Unit
    }

    /** The account-status socket helper over [noSocket] (the socket isn't started here). */
    fun statusSubscription() = UserStatusSubscriptionHelper(noSocket, WebSocketSubscriptionManager(noSocket), session())

    override fun close() = server.stop()

    companion object {
        /** The app's money formatter, as its DI graph builds it. */
        fun formatter() = MoneyFormatter(
            CurrencyFormat(), NoCurrencyFormat(), OrdinalFormat(), DecimalFormat(), DecimalPercentageFormat(),
            DateFormatterImpl(RuntimeEnvironment.getApplication()),
        )

        /**
         * Runs the main looper (view models and OkHttp's callbacks post there) until [done] or [millis]
         * pass, its clock moving [step] ms a round (frames, delays); returns [done].
         */
        fun awaitMain(millis: Long = 10_000, step: Long = 0, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < end) {
                // With no step, on to the frame asked for if the choreographer is paused.
                val frame = ShadowChoreographer.getNextVsyncTimeNanos() - TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis())
                shadowOf(Looper.getMainLooper()).idleFor(if (step > 0) TimeUnit.MILLISECONDS.toNanos(step) else maxOf(0, frame), TimeUnit.NANOSECONDS)
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return done()
        }
    }
}
