package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.data.marketindices.DetailedMarketIndex
import com.tormetor.android.stocks.features.all.common.MarketBackend
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G4: an asset list of a tag (a market index's), and its price and available-cash filters. */
@RunWith(RobolectricTestRunner::class)
class AssetListMarketIndexTagAssetsTest {
    private val backend = MarketBackend()
    private val service = backend.api<MarketQueryService>()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tagListAndItsFilters() = runBlocking {
        val index = DetailedMarketIndex("semis", "Semiconductors", null, null, null, "semiconductors", emptyMap())
        val all = getTagAssets(service, index)
        assertEquals("semiconductors", all.parentTag.id)
        assertEquals(setOf("NL0010273215", "US67066G1040"), all.securities.map { it.id }.toSet())
        assertEquals(listOf("10", "50", "100"), all.tags.map { it.id })

        assertEquals(listOf("DE0007164600"), service.getSecuritiesByTag("cloud", "200").securities.map { it.id })
        backend.user.cash = BigDecimal("60")
        assertEquals(setOf("NL0011821202", "BE0974293251", "GB00BP6MXD84"), service.getSecuritiesByTag("dividend", null, true).securities.map { it.id }.toSet())
    }
}
