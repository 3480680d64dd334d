package com.tormetor.android.stocks.features.all.news.external

import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** H3: the latest-news feed, opened as the newsroom's "more" does, lists the stand-in's articles. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ExternalNewsActivityTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theLatestFeedListsTheArticles() {
        val context = RuntimeEnvironment.getApplication()
        backend.signIn("news@example.com")

        val activity = Robolectric.buildActivity(ExternalNewsActivity::class.java, ExternalNewsActivity.getIntent(context, ExternalNewsType.LATEST)).setup().get()
        val headline = "Apple shares rise ahead of product event"
        awaitMain { headline in StartHost.visibleText(activity) }
        assertTrue(StartHost.visibleText(activity).toString(), headline in StartHost.visibleText(activity))
    }
}
