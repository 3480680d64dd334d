package newsrepository

import api.NewsApi
import api.StandInApis
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Newsroom's news from the news service stand-in, through the app's news repository. */
@RunWith(RobolectricTestRunner::class)
class NewsRepositoryImplTest {

    private fun <T> withNews(block: suspend (NewsRepositoryImpl, StandInApis) -> T) = StandInApis().use { apis ->
        runBlocking { block(NewsRepositoryImpl(apis.create(NewsApi::class.java)), apis) }
    }

    /** The editorials feed pages by publication time, older and newer. */
    @Test
    fun editorialsFeedPages() = withNews { news, _ ->
        val first = news.loadEditorials(null, null, 2)
        assertEquals(listOf("ed-1", "etfExplain3"), first.map { it.id })
        val next = news.loadEditorials(null, first.last().publishedAt, 2)
        assertEquals(listOf("ed-3", "ed-4"), next.map { it.id })
        assertEquals(listOf("ed-1"), news.loadEditorials(first[1].publishedAt, null, 2).map { it.id })
    }
}
