package com.tormetor.android.stocks.features.all.search.results.usecase

import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.common.MarketBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G2: the suggested tags carry a price query, which lists what the amount buys. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsUseCaseTest {
    private val backend = MarketBackend()
    private val useCase = SearchResultsUseCase(backend.api())

    @After
    fun tearDown() = backend.stop()

    @Test
    fun suggestedTagsCarryAPriceQueryThatListsWhatTheAmountBuys() = runBlocking {
        val tags = useCase.loadSuggestedTags()
        val price = tags.single { it.id == "price_query" }
        assertTrue(price.name.toInt() in 10..50)
        assertTrue(tags.size > 1)

        val under = useCase.loadSearchResults("60", listOf(price), null)
        assertTrue(under.securities.eqty.isEmpty())
        val ids = under.securitiesUnderPrice.eqty.map { it.id }
        assertEquals(setOf("NL0011821202", "NL0015001FS8", "BE0974293251", "GB00BP6MXD84"), ids.toSet())
    }
}
