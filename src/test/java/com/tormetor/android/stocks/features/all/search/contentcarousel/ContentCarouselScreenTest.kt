/*
 * Signs a user in at the test backend, launches the app from the curated-plans deep link and polls
 * until the carousel shows both the "Dividend payers" and "Gold" blocks. On a timeout, check fails
 * with the texts then shown.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import android.net.Uri
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The curated-plans link opens the get-inspired carousel, which shows the CMS's blocks. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ContentCarouselScreenTest {
    /**
     * One backend per test instance; stop() shuts it down after each test.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theCuratedPlansLinkShowsTheGetInspiredBlocks() {
        // The sign-in comes before the launch, so the link opens for a signed-in user.
        backend.signIn("inspired@example.com")
        val carousel = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/curated-plans-list"))
        check(awaitMain(15_000, 50) { texts(carousel).containsAll(listOf("Dividend payers", "Gold")) }) { texts(carousel) }
    }
}
