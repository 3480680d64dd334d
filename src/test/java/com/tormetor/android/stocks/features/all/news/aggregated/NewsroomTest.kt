package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.news.NewsWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** H1: the Newsroom tab shows the editorials, articles and videos; an editorial opens in the article reader (H4). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class NewsroomTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theNewsroomTabListsTheNewsAndOpensAnArticle() {
        val home = app.home
        click(home, "Newsroom")
        val editorial = "Five things to know before your first trade"
        val shown = textsWith(home, editorial)
        assertTrue(shown.toString(), shown.containsAll(listOf("Editorials", editorial, "What is an ETF? Explained in three minutes")))
        val article = tap(home, editorial)!!
        assertEquals(NewsWebViewActivity::class.java.name, article.component?.className)
        assertTrue(article.getStringExtra("URL")!!.contains("/news/articles/"))
    }
}
