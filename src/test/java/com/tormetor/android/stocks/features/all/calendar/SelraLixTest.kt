package com.tormetor.android.stocks.features.all.calendar

import api.SecurityStatsApi
import com.tormetor.android.stocks.common.domain.model.calendar.SelraLixEventType
import com.tormetor.android.stocks.features.all.common.MarketBackend
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F7: the financial calendar, the coming three months' earnings and ex-dividend days. */
@RunWith(RobolectricTestRunner::class)
class SelraLixTest {
    private val backend = MarketBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun earningsAndExDividendDaysOfTheComingThreeMonths() = runBlocking {
        val days = backend.api<SecurityStatsApi>().getSelraLix().calendar
        val today = LocalDate.now()
        assertTrue(days.isNotEmpty())
        assertEquals(days.map { it.date }.sorted(), days.map { it.date })
        assertTrue(days.all { !it.date.isBefore(today) && it.date.isBefore(today.plusMonths(3)) })

        val events = days.flatMap { day -> day.events.map { day.date to it } }
        // Stocks and ETFs report; crypto never does.
        assertTrue(events.none { it.second.eventData.security.id == "BTC" })
        assertTrue(events.any { it.second.eventType == SelraLixEventType.Earnings && it.second.eventData.security.id == "US0378331005" })
        events.forEach { (date, event) ->
            val data = event.eventData
            if (event.eventType == SelraLixEventType.ExDividend) {
                assertEquals(date.plusDays(14), data.dividendPayoutDate)
                assertEquals((data.security.bid.amount * BigDecimal("0.0075")).setScale(2, java.math.RoundingMode.HALF_UP), data.dividendAmount!!.amount)
            } else {
                assertNull(data.dividendAmount)
            }
        }
    }
}
