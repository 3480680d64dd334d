/*
 * Starts the signed-in app with a financial-calendar link in three ways and expects
 * SelraLixActivity on top each time. The link is given as the start intent's data, once plainly
 * and once with a stray percent sign in its query. In the third test it comes only as the "link"
 * extra of an intent to DeeplinkControllerActivity, which Robolectric builds and StartHost
 * follows.
 */
package com.tormetor.android.stocks.features.all.main

import android.content.Intent
import android.net.Uri
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.calendar.SelraLixActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A link opens the app at its screen, through the home screen's deep-link router. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class DeepLinkTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aWebLinkOpensItsScreenOverTheHome() {
        backend.signIn("links@example.com")
        // The link arrives as the start intent's data.
        val top = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/financial-calendar"))
        assertTrue("reached ${top.javaClass.name}", top is SelraLixActivity)
    }

    @Test
    fun aWebLinkWithAPercentSignInItsQueryStillOpensItsScreen() {
        backend.signIn("links@example.com")
        // The trailing % is followed by no hex digits, so the query holds an invalid
        // percent-escape.
        val top = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/financial-calendar?promo=100%"))
        assertTrue("reached ${top.javaClass.name}", top is SelraLixActivity)
    }

    /** A start with the link as its "link" extra alone, no data, opens the link's screen too. */
    @Test
    fun aLinkGivenAsItsExtraAloneOpensItsScreen() {
        backend.signIn("links@example.com")
        val intent = Intent(RuntimeEnvironment.getApplication(), DeeplinkControllerActivity::class.java)
            .putExtra("link", "https://brokerage.example/stocks-deeplink/financial-calendar")
        // setup runs the controller through create, start and resume; follow returns the screen it
        // leads to.
        val top = StartHost.follow(Robolectric.buildActivity(DeeplinkControllerActivity::class.java, intent).setup().get())
        assertTrue("reached ${top.javaClass.name}", top is SelraLixActivity)
    }
}
