package com.tormetor.android.stocks.features.all.watchlist

import api.SecurityProfileApi
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.features.all.common.MarketBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F1: the watchlist, the followed securities per type with their moving quotes; follow and unfollow. */
@RunWith(RobolectricTestRunner::class)
class WatchlistTest {
    private val backend = MarketBackend()
    private val market = backend.api<MarketQueryService>()
    private val profile = backend.api<SecurityProfileApi>()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun followedSecuritiesPerTypeWithTheirQuotes() = runBlocking {
        listOf("US0378331005", "BTC", "IE00B4L5Y983", "NL0010273215").forEach { profile.followStock(it) }
        val watchlist = market.getFollowing().securities
        assertEquals(listOf("NL0010273215", "US0378331005"), watchlist.eqty.map { it.id })
        assertEquals(listOf("BTC"), watchlist.crypto.map { it.id })
        assertEquals(listOf("IE00B4L5Y983"), watchlist.etf.map { it.id })

        val before = watchlist.eqty.first().security.bid.amount
        repeat(20) { backend.server.realtime.tick() }
        assertNotEquals(before, market.getFollowing().securities.eqty.first().security.bid.amount)

        profile.unfollowStock("BTC")
        assertEquals(emptyList<String>(), market.getFollowing().securities.crypto.map { it.id })
    }
}
