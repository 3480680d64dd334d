package com.tormetor.android.stocks.features.all.news.aggregated

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.news.NewsWebViewActivity
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsActivity
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileActivity
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.features.all.news.widget.NewsYoutubeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Newsroom tab, and the article reader, editorials feed, latest news and news video it opens. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class NewsroomTest {
    private val app = AppScreens()
    private val editorial = "Five things to know before your first trade"
    private val video = "What is an ETF? Explained in three minutes"

    @After
    fun stop() = app.stop()

    private fun newsroom() = app.home.also { click(it, "Newsroom"); textsWith(it, editorial) }

    /** The Newsroom scrolled down to the latest news (the list composes only the rows in view). */
    private fun latestNews() = newsroom().also { home ->
        nodes(home.window.decorView).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        settle()
    }

    /** The tab, titled Newsroom, shows the editorials, articles and videos. */
    @Test
    fun theNewsroomTabListsTheNews() {
        val shown = textsWith(newsroom(), editorial)
        assertTrue(shown.toString(), shown.containsAll(listOf("Editorials", editorial, video)))
        // The top bar and the bottom bar name the selected tab.
        assertEquals(shown.toString(), listOf(2, 1), listOf(shown.count { it == "Newsroom" }, shown.count { it == "Portfolio" }))
    }

    /** An article opens in the reader, which loads its page and shows its securities' tags; a tag opens the product page. */
    @Test
    fun anArticleOpensInTheReader() {
        val reader = open(tap(latestNews(), "ASML order book beats expectations")!!) as NewsWebViewActivity
        assertTrue(shadowOf(reader.viewBinding.webView).lastLoadedUrl!!.contains("/news/articles/"))
        textsWith(reader, "ASML")
        assertEquals(ProductProfileActivity::class.java.name, tap(reader, "ASML")?.component?.className)
    }

    /** The latest news' "See all" opens the latest-news feed, which lists the stand-in's articles. */
    @Test
    fun seeAllOpensTheLatestNews() {
        val home = latestNews()
        val button = nodes(home.window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "See all" } }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val feed = open(shadowOf(home).nextStartedActivity) as ExternalNewsActivity
        val headline = "Apple shares rise ahead of product event"
        check(awaitMain { headline in StartHost.visibleText(feed) })
    }

    /** The editorials' "See all" opens the whole editorials feed. */
    @Test
    fun seeAllOpensTheEditorialsFeed() {
        val feed = tap(newsroom(), "See all")!!
        assertEquals(EditorialsActivity::class.java.name, feed.component?.className)
        val editorials = open(feed)
        // The list lays out only the rows in view: it scrolls to its end.
        editorials.findViewById<RecyclerView>(R.id.cl_child_2)!!.apply { scrollToPosition(adapter!!.itemCount - 1) }
        settle(500)
        assertTrue(StartHost.visibleText(editorials).toString(), "Gold in uncertain times" in StartHost.visibleText(editorials))
    }

    /** The editorials feed that can't load says so, and its Refresh loads it. */
    @Test
    fun anEmptyFeedRefreshes() {
        val intent = tap(newsroom(), "See all")!!
        app.backend.state.maintenance = true
        val feed = open(intent)
        val empty = listOf(R.string.editorials_empty_state_title, R.string.editorials_empty_state_subtitle, R.string.editorials_empty_state_action).map { feed.getString(it) }
        assertTrue(StartHost.visibleText(feed).toString(), StartHost.visibleText(feed).containsAll(empty))
        app.backend.state.maintenance = false
        ArrayList<View>().also { feed.window.decorView.findViewsWithText(it, empty[2], View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        check(awaitMain { editorial in StartHost.visibleText(feed) && empty[0] !in StartHost.visibleText(feed) })
    }

    /** A video opens the player, which loads the video once the YouTube player is ready. */
    @Test
    fun aVideoPlaysInThePlayer() {
        val intent = tap(newsroom(), video)!!
        val player = open(intent) as NewsYoutubeActivity
        // The player starts once the system reports the network, as it does to a new receiver.
        player.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle(500)
        val view = player.findViewById<ViewGroup>(R.id.youtube_player_view)!!
        val web = (view.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("YT.Player"))
        (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).sendReady()
        settle(500)
        assertEquals("javascript:loadVideo('etfExplain3', 0.0)", shadowOf(web).lastLoadedUrl)
    }
}
