package com.tormetor.android.stocks.features.all.search.availablecash

import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService.AvailableCashContentType
import com.tormetor.android.stocks.features.all.common.MarketBackend
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G5: what the user's cash buys, whole shares under the cash or fractions of any price. */
@RunWith(RobolectricTestRunner::class)
class AvailableCashTest {
    private val backend = MarketBackend()
    private val service = AvailableCashRepositoryImpl(backend.api()).repository

    @After
    fun tearDown() = backend.stop()

    @Test
    fun wholeSharesUnderTheCashAndFractionsOfAnyPrice() = runBlocking {
        backend.user.cash = BigDecimal("90")
        val whole = service.getAvailableCash(AvailableCashContentType.NON_FRACTIONAL, null, null)
        assertTrue(whole.isNotEmpty() && whole.all { it.offer.amount <= BigDecimal("90") })
        assertTrue("NL0000009165" in whole.map { it.id } && "FR0000121014" !in whole.map { it.id })
        assertTrue("US0378331005" !in whole.map { it.id })

        // Fractions: the dearest first, at most the size asked for.
        val fractions = service.getAvailableCash(AvailableCashContentType.FRACTIONAL, null, 2)
        assertEquals(listOf("BTC", "ETH"), fractions.map { it.id })

        // An amount given replaces the cash.
        val forTen = service.getAvailableCash(AvailableCashContentType.ALL, "10", null)
        assertEquals(listOf("NL0015001FS8"), forTen.map { it.id })
    }
}
