/*
 * Walks the Discover tab of the launched home through three of its lists by driving Compose
 * through its semantics tree. nodes gives the home window's semantics nodes, texts and textsWith
 * read the shown texts, and click taps the node that shows a given text. Where there is no text to
 * tap, the tests call semantics actions directly: ScrollBy to reach sections off screen, SetText
 * to type into the search field, and OnClick on a check box. Each test starts from the AppScreens
 * fixture's home, which is stopped afterwards.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A market index on Discover opens its asset list: the index's popular stocks; ETFs opens the ETF list, which its search and its filter sheet narrow; Recently added lists the newly listed securities with their tags. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AssetListActivityTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun aMarketIndexOnDiscoverListsItsStocks() {
        // The Discover tab has to be open before its sections can be looked for.
        click(app.home, "Discover")
        textsWith(app.home, "Top movers")
        // The market indices come below the movers; the sections load side by side, so the list is walked down from its top until they show.
        val scroll = nodes(app.home.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!
        // Up to 60 steps; each step waits briefly for AEX and scrolls only if it has not shown. A
        // step scrolls down 400 px, except that every fifteenth step (15, 30, 45, 60) jumps 10,000
        // px back up, so steps 1 to 14 cover 5,600 px before the walk restarts from the top.
        for (step in 1..60) if (!awaitMain(300, 50) { "AEX" in texts(app.home) }) scroll(0f, if (step % 15 == 0) -10_000f else 400f)
        textsWith(app.home, "AEX")
        // Tapping the index opens its asset list; Heineken showing marks the list as loaded.
        click(app.home, "AEX")
        val shown = textsWith(app.home, "Heineken")
        // All three stocks must be among the texts shown at that moment.
        assertTrue(shown.toString(), shown.containsAll(listOf("ASML", "ING Groep", "Heineken")))
    }

    @Test
    fun etfsOnDiscoverListsTheEtfsWhichItsSearchNarrows() {
        click(app.home, "Discover")
        textsWith(app.home, "ETFs")
        click(app.home, "ETFs")
        val shown = textsWith(app.home, "Vanguard FTSE All-World")
        // The ETF list must hold the other two ETFs and no stock, which the absence of ASML shows.
        assertTrue(shown.toString(), shown.containsAll(listOf("iShares Core MSCI World", "iShares Core S&P 500")) && "ASML" !in shown)
        // The first node that offers SetText is taken as the search field, and the query is typed
        // through that action.
        nodes(app.home.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Vanguard"))
        // After the query, the Vanguard ETF must stay and the S&P 500 ETF must drop out.
        assertTrue(texts(app.home).toString(), awaitMain { texts(app.home).let { "Vanguard FTSE All-World" in it && "iShares Core S&P 500" !in it } })
    }

    @Test
    fun theEtfListsFilterSheetNarrowsTheList() {
        click(app.home, "Discover")
        textsWith(app.home, "ETFs")
        click(app.home, "ETFs")
        // Each step waits up to 15 s, checking every 50 ms; on failure, check's lazy message
        // prints the texts shown.
        check(awaitMain(15_000, 50) { "iShares Core S&P 500" in texts(app.home) && "Filter" in texts(app.home) }) { texts(app.home) }
        click(app.home, "Filter")
        check(awaitMain(15_000, 50) { "Themes" in texts(app.home) }) { texts(app.home) }
        click(app.home, "Themes")
        check(awaitMain(15_000, 50) { "Sustainable" in texts(app.home) }) { texts(app.home) }
        // The sheet's rows: each theme's check box, then its name.
        val box = nodes(app.home.window.decorView).let { n -> n[n.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Sustainable" } } - 1] }
        box.config[SemanticsActions.OnClick].action!!()
        // The button's label counts the ETFs that match, so one theme ticked must give exactly one
        // ETF.
        check(awaitMain(15_000, 50) { "Show 1 ETF" in texts(app.home) }) { texts(app.home) }
        click(app.home, "Show 1 ETF")
        check(awaitMain(15_000, 50) { texts(app.home).let { "Vanguard FTSE All-World" in it && "iShares Core S&P 500" !in it } }) { texts(app.home) }
        // A filtered list offers no search.
        assertTrue(nodes(app.home.window.decorView).none { it.config.getOrNull(SemanticsActions.SetText) != null })
    }

    @Test
    fun recentlyAddedOnDiscoverListsTheNewSecuritiesWithTheirTags() {
        click(app.home, "Discover")
        textsWith(app.home, "Tech giants")
        // The recently added block ends the hero carousel.
        generateSequence(nodes(app.home.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Tech giants" } }) { it.parent }
            .first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(5_000f, 0f)
        textsWith(app.home, "Recently added")
        click(app.home, "Recently added")
        val shown = textsWith(app.home, "Ferrari Group")
        // New listings of several kinds must show together with their tags, and ASML must not.
        assertTrue(shown.toString(), shown.containsAll(listOf("Vanguard FTSE All-World", "Solana", "AUTOMOTIVE", "GOLD")) && "ASML" !in shown)
    }
}
