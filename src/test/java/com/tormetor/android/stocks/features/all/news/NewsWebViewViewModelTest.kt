package com.tormetor.android.stocks.features.all.news

import androidx.lifecycle.SavedStateHandle
import api.NewsApi
import api.StandInApis
import com.tormetor.android.stocks.analytics.manager.NoOpAnalyticsManager
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.news.model.Source
import kotlinx.coroutines.runBlocking
import newsrepository.NewsRepositoryImpl
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H4: reading an editorial: the article screen's state from its link, the page, and its security tags. */
@RunWith(RobolectricTestRunner::class)
class NewsWebViewViewModelTest {

    @Test
    fun readsTheArticleAndItsTags() = StandInApis().use { apis ->
        val article = runBlocking { NewsRepositoryImpl(apis.create(NewsApi::class.java)).loadEditorials(null, null, 3) }.last()
        val tags = article.body.securities!!.map { NewsSecurityTag(it.isin, null, it.symbol) }
        val reader = NewsWebViewViewModel(
            SavedStateHandle(mapOf("SOURCE" to Source.EDITORIALS, "URL" to article.body.url, "SECURITIES" to tags)),
            NoOpAnalyticsManager,
        )
        val page = apis.client.newCall(Request.Builder().url(reader.url!!).build()).execute().use { it.body!!.string() }
        assertTrue(page.contains("<title>${article.body.title}</title>"))

        assertEquals("ASML", reader.securities.first().symbol)
        reader.onSecurityTagClicked(reader.securities[0])
        assertEquals(reader.securities[0], reader.securityTagEventsLive.value!!.take()!!.tag)
    }
}
