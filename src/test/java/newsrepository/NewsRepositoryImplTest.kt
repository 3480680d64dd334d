package newsrepository

import api.NewsApi
import api.StandInApis
import com.tormetor.android.stocks.common.domain.model.news.NewsContentType
import com.tormetor.android.stocks.features.all.news.NewsResponseMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Newsroom's news from the news service stand-in, through the app's news repository. */
@RunWith(RobolectricTestRunner::class)
class NewsRepositoryImplTest {

    private fun <T> withNews(block: suspend (NewsRepositoryImpl, StandInApis) -> T) = StandInApis().use { apis ->
        runBlocking { block(NewsRepositoryImpl(apis.create(NewsApi::class.java)), apis) }
    }

    /** H1: the aggregated view: the newest editorials and latest news; no user news while nothing is followed. */
    @Test
    fun aggregatedView() = withNews { news, _ ->
        val view = news.fetchAggregatedNews()
        assertEquals(listOf("ed-1", "etfExplain3", "ed-3"), view.buxContent.map { it.id })
        assertEquals(NewsContentType.BUX_YOUTUBE_VIDEO, view.buxContent[1].contentType)
        assertEquals(3, view.latestNews.size)
        assertTrue(view.userSpecificNews.isEmpty())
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

    /** H3: the user's news follows what they follow; the latest news pages on. */
    @Test
    fun externalFeeds() = withNews { news, apis ->
        apis.user.followed += "NL0011821202"
        assertEquals(listOf("ex-5"), news.fetchUserSpecificNews(null).map { it.id })
        val latest = news.fetchLatestNews(null)
        assertEquals("ex-1", latest.first().id)
        val article = NewsResponseMapper(StandInApis.formatter()).mapExternalArticle(latest.first())
        assertEquals("MARKET WIRE", article.sourceTitle)
        assertTrue(article.formattedDate!!.isNotBlank())
        assertEquals("ex-4", news.fetchLatestNews(latest[2].publishedAt).first().id)
    }
}
