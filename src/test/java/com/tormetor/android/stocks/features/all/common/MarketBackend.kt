package com.tormetor.android.stocks.features.all.common

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import app.money.format.MoneyFormatter
import app.preferences.PreferencesStore
import backend.SignedInBackend
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import org.robolectric.RuntimeEnvironment

/**
 * The tests of watchlist, alerts, logbook, calendar, discover and search: the backend stand-in with
 * one signed-in user and the stocks Retrofit (see [SignedInBackend]), and the app's number formats and
 * preferences.
 */
class MarketBackend : SignedInBackend("market@example.com") {
    val context: Context = RuntimeEnvironment.getApplication()

    /** The app's number formats, made as the app component makes them. */
    val formatter = MoneyFormatter(CurrencyFormat(), NoCurrencyFormat(), OrdinalFormat(), DecimalFormat(), DecimalPercentageFormat(), DateFormatterImpl(context))
    val preferences = PreferencesStore(context.getSharedPreferences("user", 0))
    val analytics = Analytics()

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
