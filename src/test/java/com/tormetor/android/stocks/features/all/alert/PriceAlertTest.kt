package com.tormetor.android.stocks.features.all.alert

import api.AlertApi
import api.AlertQueryApi
import app.alert.model.CreateAlertBody
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.common.MarketBackend
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F2 and F3: creating, moving and deleting a price alert, its firing when the quote crosses it, the alert list. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertTest {
    private val backend = MarketBackend()
    private val alerts = backend.api<AlertApi>()
    private val query = backend.api<AlertQueryApi>()

    @After
    fun tearDown() = backend.stop()

    private fun euros(amount: String) = CreateAlertBody(BigMoney("EUR", 2, BigDecimal(amount)))

    /** Moves the bid of [id] as a market tick does. */
    private fun quote(id: String, bid: String) {
        val security = backend.state.securities.getValue(id)
        security.bid = BigDecimal(bid)
        backend.state.onQuote.forEach { it(security) }
    }

    @Test
    fun createMoveFireAndDelete() = runBlocking {
        alerts.createOrUpdateAlert("US0378331005", euros("190"))
        alerts.createOrUpdateAlert("NL0010273215", euros("600"))
        assertEquals(BigDecimal("190.00"), query.getAlert("US0378331005").alertPrice.amount)
        // Setting it again moves it.
        alerts.createOrUpdateAlert("US0378331005", euros("185"))
        assertEquals(listOf("185.00", "600.00"), query.getAlerts().map { it.alertPrice.amount.toPlainString() })

        // Apple rises past 185 from below: that alert fires, once; ASML's waits for a fall.
        quote("US0378331005", "186.00")
        quote("NL0010273215", "660.00")
        val fired = query.getAlert("US0378331005").triggerInfo
        assertNotNull(fired)
        assertEquals(BigDecimal("186.00"), fired!!.triggerPrice.amount)
        quote("US0378331005", "190.00")
        assertEquals(BigDecimal("186.00"), query.getAlert("US0378331005").triggerInfo!!.triggerPrice.amount)
        assertNull(query.getAlert("NL0010273215").triggerInfo)

        alerts.deleteAlert("US0378331005")
        assertEquals(listOf("NL0010273215"), query.getAlerts().map { it.marketId })
        assertTrue(runCatching { query.getAlert("US0378331005") }.isFailure)
    }
}
