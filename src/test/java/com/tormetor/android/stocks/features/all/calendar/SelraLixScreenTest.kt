package com.tormetor.android.stocks.features.all.calendar

import api.SecurityStatsApi
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.calendar.SelraLixEventType
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** F7: the financial calendar, as the app's navigator opens it, shows this week's earnings. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SelraLixScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theCalendarShowsThisWeeksEarnings() {
        val calendar = open(SelraLixActivity.getIntent(app.home))
        val shown = texts(calendar)
        // This week's earnings, as the stand-in lists them (its few securities leave some weeks empty).
        val weekEnd = LocalDate.now().withDayOfWeek(DateTimeConstants.SUNDAY)
        val earnings = runBlocking { app.api<SecurityStatsApi>().getSelraLix() }.calendar.filter { !it.date.isAfter(weekEnd) }
            .flatMap { it.events }.filter { it.eventType == SelraLixEventType.Earnings }.map { it.eventData.security.name }
        assertTrue(shown.toString(), shown.containsAll(listOf("Financial calendar", "Earnings", "Dividends") + earnings))
    }
}
