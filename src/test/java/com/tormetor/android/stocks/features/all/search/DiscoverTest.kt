package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.features.all.common.MarketBackend
import com.tormetor.android.stocks.features.all.search.hero.securities.HeroSecuritiesListUseCase
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G1: Discover's configuration (the available-cash and newly-added blocks) and its hero securities list. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private val backend = MarketBackend()
    private val service = backend.api<MarketQueryService>()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun blocksFollowTheUsersCashAndTheHeroListKeepsItsSecurities() = runBlocking {
        val empty = service.getDiscovery()
        assertFalse(empty.showAvailableCashBlock)
        assertTrue(empty.showNewlyAddedBlock)
        backend.user.cash = BigDecimal("25")
        assertTrue(service.getDiscovery().showAvailableCashBlock)

        val hero = HeroSecuritiesListUseCase(service).getCollection(listOf("NL0010273215", "IE00B4L5Y983"))
        assertEquals(setOf("NL0010273215", "IE00B4L5Y983"), hero.map { it.id }.toSet())
        assertEquals("ASML", hero.single { it.id == "NL0010273215" }.name)
    }
}
