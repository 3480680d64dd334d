package com.tormetor.android.stocks.features.all.search.stocks

import com.tormetor.android.stocks.common.domain.model.search.CountrySorting
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.features.all.common.MarketBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G3: browsing stocks by country and tag, the countries and featured tags the browser loads and a country's list. */
@RunWith(RobolectricTestRunner::class)
class StocksBrowserTest {
    private val backend = MarketBackend()
    private val service = backend.api<MarketQueryService>()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun countriesUsFirstThenTagsThenACountrysStocks() = runBlocking {
        val countries = service.getCountries(CountrySorting.US_AND_LOCAL_FIRST.id)
        assertEquals(listOf("US", "NL"), countries.take(2).map { it.id })
        assertEquals("United States", countries.first().name)

        val tags = service.getFeaturedTags().map { it.id }
        assertEquals(listOf("dividend", "technology"), tags.take(2))
        assertTrue("gold" !in tags && "US" !in tags)

        val netherlands = service.getSecuritiesByTag("NL", null)
        assertEquals(setOf("NL0010273215", "NL0011821202", "NL0000009165", "NL0015001FS8"),
            netherlands.securities.filter { it.id.startsWith("NL") }.map { it.id }.toSet())
    }
}
