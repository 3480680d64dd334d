package com.tormetor.android.stocks.features.all.search.results.usecase

import api.SecurityProfileApi
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.common.MarketBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G2: searching securities by name or tag, the suggested tags, following a result. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsUseCaseTest {
    private val backend = MarketBackend()
    private val useCase = SearchResultsUseCase(backend.api())

    @After
    fun tearDown() = backend.stop()

    @Test
    fun searchByNameOrTagAndFollowAResult() = runBlocking {
        val byName = useCase.loadSearchResults("micro", null, null)
        assertEquals(listOf("US5949181045"), byName.securities.eqty.map { it.id })
        assertTrue(byName.securities.etf.isEmpty() && byName.securitiesUnderPrice.eqty.isEmpty())

        // A tag alone lists what carries it, per type.
        val dividend = useCase.loadSearchResults("", listOf(Tag("dividend", "", "Dividend")), null)
        assertEquals(setOf("NL0011821202", "NL0000009165", "FR0000120271", "BE0974293251", "GB00BP6MXD84"), dividend.securities.eqty.map { it.id }.toSet())
        assertEquals(listOf("IE00B4L5Y983"), dividend.securities.etf.map { it.id })

        // Following a result shows in the next search's social info.
        backend.api<SecurityProfileApi>().followStock("US5949181045")
        assertTrue(useCase.loadSearchResults("Microsoft", null, null).securities.eqty.single().socialInfo.following)
        assertEquals(setOf("US5949181045"), backend.user.followed)
    }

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
