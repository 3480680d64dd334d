package com.tormetor.android.stocks.features.all.logbook

import api.PortfolioQueryApi
import backend.BackendOrder
import backend.TradingHandler
import backend.WatchlistHandler
import com.tormetor.android.stocks.common.domain.model.logbook.DepositEntry
import com.tormetor.android.stocks.common.domain.model.logbook.OrderEntry
import com.tormetor.android.stocks.common.domain.model.logbook.WithdrawEntry
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.common.MarketBackend
import java.math.BigDecimal
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F4 and F5: the logbook of the user's orders, deposits and withdrawals, paged back in time or per ISIN, and one entry by its id. */
@RunWith(RobolectricTestRunner::class)
class LogbookHistoryTest {
    private val backend = MarketBackend()
    private val api = backend.api<PortfolioQueryApi>()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pagesGoBackFromTheOldestEntryShown() = runBlocking {
        repeat(35) { WatchlistHandler.recordDeposit(backend.user, BigDecimal(it + 1), "BANK_TRANSFER", "1234", "INGB") }
        WatchlistHandler.recordWithdrawal(backend.user, BigDecimal("7.50"), "9876", "ABNA")

        // As the logbook screen pages: 30 at a time, each page put in front, the next before its front entry.
        val first = api.getLogbook(null, 30, null).logbookEntries
        assertEquals(30, first.size)
        assertTrue(first.last() is WithdrawEntry)
        val second = api.getLogbook(first.first().creationDate.millis.toString(), 30, null).logbookEntries
        val all = second + first
        assertEquals(36, all.map { it.envelopeId }.distinct().size)
        assertEquals((1..35).toList(), all.filterIsInstance<DepositEntry>().map { it.deposit.amount.amount.toInt() })

        // F5: one entry by the id a link names; an unknown id is an error.
        val withdrawal = api.getLogbookById(first.last().envelopeId).logbookEntries.single() as WithdrawEntry
        assertEquals(BigDecimal("7.50"), withdrawal.withdraw.amount.amount)
        val missing = runCatching { api.getLogbookById("nope") }.exceptionOrNull()
        assertTrue(missing is HttpError || missing is retrofit2.HttpException)
    }

    @Test
    fun perIsinListsOnlyThatSecuritysOrders() = runBlocking {
        val (first, second) = backend.state.securities.values.filter { it.type == "EQTY" }.take(2).map { it.id }
        WatchlistHandler.recordDeposit(backend.user, BigDecimal.TEN, "BANK_TRANSFER", "1234", "INGB")
        listOf(first, second, first).forEach { isin ->
            val order = BackendOrder(UUID.randomUUID().toString(), isin, "MARKET", "BUY", BigDecimal.ONE, null, null, BigDecimal.ONE, Instant.now())
            WatchlistHandler.recordOrder(backend.user, isin, TradingHandler.pendingOrderJson(backend.state, backend.user, order))
        }

        // As the security screen opens the logbook: only the orders of its ISIN, no cash movements.
        val entries = api.getLogbook(null, 30, first).logbookEntries
        assertEquals(listOf(first, first), entries.map { (it as OrderEntry).order.order.isin })
        assertEquals(4, api.getLogbook(null, 30, null).logbookEntries.size)
    }
}
