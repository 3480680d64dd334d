package com.tormetor.android.stocks.features.all.guide

import android.net.Uri
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** D7: the getting-started guide, opened by its link, inflates its data-bound layouts and lists its sections and steps. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class GettingStartedTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSignedInUserSeesTheGuide() {
        backend.signIn("guide@example.com")
        val activity = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/getting-started"))
        assertTrue("reached ${activity.javaClass.name}", activity is GettingStartedActivity)
        awaitMain(step = 50) { "Make your first trade" in StartHost.visibleText(activity) }
        // The account is made: its next steps are to add money and trade.
        val text = StartHost.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Next steps", "Add money to start investing", "Make your first trade")))
    }
}
