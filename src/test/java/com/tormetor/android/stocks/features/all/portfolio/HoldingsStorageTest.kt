package com.tormetor.android.stocks.features.all.portfolio

import backend.BackendPosition
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The portfolio keeps its collapsed asset classes in the app's DataStore, so the home opened again shows them collapsed. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class, qualifiers = "h1200dp")
class HoldingsStorageTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aCollapsedAssetClassStaysCollapsed() {
        backend.signIn("store@example.com").positions["NL0010273215"] = BackendPosition("NL0010273215", BigDecimal("3"), BigDecimal("600"))
        val home = StartHost.launch(settleMillis = 6_000)
        val stocks = home.getString(R.string.vertical_portfolio_section_title_stocks)
        assertTrue(textsWith(home, stocks).any { "ASML" in it })
        click(home, stocks)
        settle()
        val again = StartHost.launch(settleMillis = 6_000)
        val text = textsWith(again, stocks)
        // The store outlives the test here (the tests share one JVM): the section is expanded again.
        click(again, stocks)
        settle(1_000)
        assertTrue(text.toString(), text.none { "ASML" in it })
    }
}
