package com.tormetor.android.stocks.features.all.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Discover tab shows the asset types, the guide card, the heroes and the movers; Stocks opens the stocks browser, whose country lists its stocks; "What can I buy?" what the cash buys (in fractions). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class DiscoverScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun discoverShowsItsSectionsAndStocksOpensTheBrowser() {
        click(app.home, "Discover")
        // The guide card names the user's last active step (a funded account's: the popular stocks).
        val sections = listOf("Stocks", "ETFs", "Top movers", app.home.getString(R.string.getting_started_guide_popular_stocks_title))
        check(awaitMain(15_000, 50) { texts(app.home).containsAll(sections) }) { texts(app.home) }
        click(app.home, "Stocks")
        textsWith(app.home, "Most popular assets")
        // The countries come below the popular stocks.
        nodes(app.home.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 5_000f)
        textsWith(app.home, "Netherlands")
        click(app.home, "Netherlands")
        // The country's list, with its price filters, once loaded.
        textsWith(app.home, "UNDER €10")
        assertTrue(texts(app.home).toString(), awaitMain { texts(app.home).containsAll(listOf("ASML", "ING Groep")) && "Apple" !in texts(app.home) })
    }

    @Test
    fun whatCanIBuyListsWhatTheCashBuys() {
        app.user.cash = BigDecimal(90)
        click(app.home, "Discover")
        textsWith(app.home, "What can I buy?")
        val intent = tap(app.home, "What can I buy?")!!
        assertEquals(AvailableCashActivity::class.java.name, intent.component?.className)
        val cash = open(intent)
        val shown = textsWith(cash, "Ethereum")
        // Fractions first, the dearest first.
        assertTrue(shown.toString(), shown.containsAll(listOf("Fractional shares", "Bitcoin", "Ethereum")))
    }
}
