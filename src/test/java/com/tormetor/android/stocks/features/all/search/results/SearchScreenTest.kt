package com.tormetor.android.stocks.features.all.search.results

import android.net.Uri
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.texts
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.navigation.navigator.createAppNavigator
import org.robolectric.Shadows.shadowOf
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A search link opens the search results with the securities whose name matches; a suggested tag searches by it. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SearchScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSearchListsTheMatchingSecurities() {
        backend.signIn("search@example.com")
        val search = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/search/query/micro"))
        val shown = textsWith(search, "Microsoft")
        assertTrue(shown.toString(), "Microsoft" in shown)
    }

    /** The suggested "Under a price" tag of the search the navigator opens lists what that price buys. */
    @Test
    fun theUnderAPriceTagListsWhatThePriceBuys() {
        backend.signIn("price@example.com")
        val home = StartHost.launch(settleMillis = 6_000) as TabBarActivity
        home.appNavigatorFactory.createAppNavigator(home).openSearchResults(null)
        val search = open(shadowOf(home).nextStartedActivity)
        textsWith(search, "UNDER A PRICE")
        click(search, "UNDER A PRICE")
        // Ferrari Group's 9.40 is under any price the tag picks (10 to 50).
        val listed = awaitMain { texts(search).any { it.startsWith("Results for") } && "Ferrari Group" in texts(search) }
        assertTrue(texts(search).toString(), listed)
    }
}
