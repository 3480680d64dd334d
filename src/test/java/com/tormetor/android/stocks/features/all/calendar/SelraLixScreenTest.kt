package com.tormetor.android.stocks.features.all.calendar

import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** F7: the financial calendar, as the app's navigator opens it, shows this week's earnings (the stand-in's first stock, Apple, reports today). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SelraLixScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theCalendarShowsThisWeeksEarnings() {
        val calendar = open(SelraLixActivity.getIntent(app.home))
        val shown = textsWith(calendar, "Apple")
        assertTrue(shown.toString(), shown.containsAll(listOf("Financial calendar", "Earnings", "Dividends", "Apple")))
    }
}
