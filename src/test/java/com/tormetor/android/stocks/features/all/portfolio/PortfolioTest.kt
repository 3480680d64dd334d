package com.tormetor.android.stocks.features.all.portfolio

import backend.BackendPosition
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The portfolio as the home loads it: `GetPortfolioUseCase` over the app's portfolio API. */
@RunWith(RobolectricTestRunner::class)
class PortfolioTest {
    private val backend = HomeBackend()
    private val useCase: GetPortfolioUseCase = TimeZoneIdProvider(backend.api())

    @After
    fun tearDown() = backend.stop()

    /** D2: cash, reserved cash, the holdings sorted by type, yesterday's close for today's change. */
    @Test
    fun valueAndHoldings() = runBlocking {
        backend.user.cash = BigDecimal("1000")
        backend.user.reservedCash = BigDecimal("50")
        backend.user.positions["US0378331005"] = BackendPosition("US0378331005", BigDecimal("2"), BigDecimal("150"), quantityAtClose = BigDecimal("2"))
        backend.user.positions["IE00B4L5Y983"] = BackendPosition("IE00B4L5Y983", BigDecimal("10"), BigDecimal("70"), quantityAtClose = BigDecimal("5"))

        val portfolio = useCase.getPortfolio()

        assertEquals(BigDecimal("1000.00"), portfolio.availableCash.amount)
        assertEquals(BigDecimal("50.00"), portfolio.reservedCash.amount)
        assertNull(portfolio.unpaidFees)
        assertEquals(listOf("US0378331005"), portfolio.positions.eqty.map { it.id })
        assertEquals(listOf("IE00B4L5Y983"), portfolio.positions.etf.map { it.id })
        assertEquals(0, portfolio.positions.crypto.size)
        // 2 x 178.00 + 5 x 79.50 at yesterday's closing bids.
        assertEquals(BigDecimal("753.50"), portfolio.previousClosingAmount.amount)
    }

    /** D5: interest on cash, at most the capped amount, for the month so far. */
    @Test
    fun interestOnCash() = runBlocking {
        backend.user.cash = BigDecimal("250000")
        val accrued = useCase.getPortfolio().interest!!.accrued
        assertEquals(BigDecimal("0.02"), accrued.rate)
        assertEquals(BigDecimal("100000.00"), accrued.maxCashAmount.amount)
        val days = java.time.ZonedDateTime.now().dayOfMonth - 1
        // The cap applies: 100,000 at 2% a year, not 250,000.
        assertEquals(BigDecimal("100000").multiply(BigDecimal("0.02")).multiply(BigDecimal(days)).divide(BigDecimal(365), 2, java.math.RoundingMode.DOWN), accrued.amount.amount)

        // No interest on offer: the portfolio carries none, and the home shows no interest line.
        backend.state.interestRate = BigDecimal.ZERO
        assertNull(useCase.getPortfolio().interest)
    }
}
