package com.tormetor.android.stocks.features.all.common

import android.content.Context
import android.os.Looper
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import app.model.auth.CredentialsHolder
import app.money.format.MoneyFormatter
import app.preferences.PreferencesStore
import backend.AuthHandler
import backend.BackendServer
import backend.BackendUser
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import interceptors.AuthInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The tests of watchlist, alerts, logbook, calendar, discover and search: the backend stand-in with
 * one signed-in user, the stocks Retrofit as the app component builds it (base URL from resources,
 * the app's Json converter, bearer auth), and the app's number formats and preferences.
 */
class MarketBackend {
    val context: Context = RuntimeEnvironment.getApplication()
    // A free port, so that the tests of other checkouts on this machine don't collide on the default.
    val server = BackendServer().start(0)
    val state get() = server.state
    val user: BackendUser = state.createUser("market@example.com").also { state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
    val json = SerialisationModule.provideJson()
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(url(R.string.network_stocks_base_url))
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(CredentialsHolder(ServiceCredentials("Bearer", user.accessToken)))).build())
        .addConverterFactory(d6_2.a(json, "application/json".toMediaType()))
        .build()

    /** The app's number formats, made as the app component makes them. */
    val formatter = MoneyFormatter(CurrencyFormat(), NoCurrencyFormat(), OrdinalFormat(), DecimalFormat(), DecimalPercentageFormat(), DateFormatterImpl(context))
    val preferences = PreferencesStore(context.getSharedPreferences("user", 0))
    val analytics = Analytics()

    /** The URL of a base-URL resource, on the stand-in's port. */
    fun url(resource: Int): String =
        context.getString(resource).toHttpUrl().newBuilder().port(server.port).build().toString()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun stop() = server.stop()

    /** Runs the main looper once, then until [done] holds, or fails after [millis]. */
    fun await(millis: Long = 5_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        shadowOf(Looper.getMainLooper()).idle()
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Analytics that keep the events sent, with tracking on unless set off. */
    class Analytics : AnalyticsManager {
        val events = ArrayList<Any>()
        private var tracking = true
        override suspend fun initialize() {}
        override fun isTrackingEnabled() = tracking
        override fun setEventListener(screenEvent: ScreenEvent) { events += screenEvent }
        override fun setScreenListener(analyticsEvent: AnalyticsEvent) { events += analyticsEvent }
        override fun setTrackingEnabled(z: Boolean) { tracking = z }
        override fun setUserPropertyListener(valueEvent: ValueEvent) { events += valueEvent }
        override fun trackDeepLink(deepLink: DeepLink) {}
    }
}
