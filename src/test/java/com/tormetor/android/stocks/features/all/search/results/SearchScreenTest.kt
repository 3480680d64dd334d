package com.tormetor.android.stocks.features.all.search.results

import android.net.Uri
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** G2: a search link opens the search results with the securities whose name matches. */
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
}
