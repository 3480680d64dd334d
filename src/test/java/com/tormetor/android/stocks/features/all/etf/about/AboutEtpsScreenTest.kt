/*
 * Drives the ETF deep link twice in one signed-in AppBackend session. The first launch must land
 * on AboutEtpsActivity showing its title and description. Clicking cl_child_4 must then lead to
 * AssetListActivity. The second launch of the same Uri must go straight to the list. The second
 * assertion only holds because the first pass clicked through, so the steps must stay in this
 * order.
 */
package com.tormetor.android.stocks.features.all.etf.about

import android.net.Uri
import android.view.View
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The ETFs link opens About ETFs the first time, whose Continue opens the ETF list; later the link opens the list at once. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AboutEtpsScreenTest {
    /**
     * Each test gets its own backend, and stop() ends it after the test.
     */
    private val backend = AppBackend()
    /**
     * One Uri is launched twice, so both launches hit the same route and differ only in what the
     * first visit changed.
     */
    private val etfs = Uri.parse("https://brokerage.example/stocks-deeplink/discovery/etfs")

    @After
    fun stop() = backend.stop()

    @Test
    fun aboutEtfsShowsOnceBeforeTheList() {
        // The session must be signed in before launch, or the link would not reach either screen.
        backend.signIn("etp@example.com")
        val about = StartHost.launch(etfs, settleMillis = 6_000)
        // The class name is the failure message, so a wrong landing screen is named in the report.
        assertTrue(about.javaClass.name, about is AboutEtpsActivity)
        // The visible text doubles as the message, so a failure prints what was on screen.
        assertTrue(StartHost.visibleText(about).toString(), StartHost.visibleText(about).containsAll(listOf(R.string.etfs_info_title, R.string.exchange_etf_description).map(about::getString)))
        about.findViewById<View>(R.id.cl_child_4)!!.performClick()
        val list = StartHost.follow(about, settleMillis = 4_000)
        assertTrue(list.javaClass.name, list is AssetListActivity)
        // A fresh launch, not a back press, shows the link itself now skips the About screen.
        val again = StartHost.launch(etfs, settleMillis = 6_000)
        assertTrue(again.javaClass.name, again is AssetListActivity)
    }
}
