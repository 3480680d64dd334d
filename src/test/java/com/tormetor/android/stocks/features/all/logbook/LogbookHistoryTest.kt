package com.tormetor.android.stocks.features.all.logbook

import api.PortfolioQueryApi
import backend.BackendOrder
import backend.TradingHandler
import backend.WatchlistHandler
import com.tormetor.android.stocks.common.domain.model.logbook.OrderEntry
import com.tormetor.android.stocks.features.all.common.MarketBackend
import java.math.BigDecimal
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F4: the logbook a security opens lists only that security's orders. */
@RunWith(RobolectricTestRunner::class)
class LogbookHistoryTest {
    private val backend = MarketBackend()
    private val api = backend.api<PortfolioQueryApi>()

    @After
    fun tearDown() = backend.stop()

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
