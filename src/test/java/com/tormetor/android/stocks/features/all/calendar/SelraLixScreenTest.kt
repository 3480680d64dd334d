package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Newsroom's calendar overview opens the financial calendar, whose Earnings tab shows this week's earnings under their days' names (the stand-in's first stock, Apple, reports today). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SelraLixScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theCalendarShowsThisWeeksEarnings() {
        val home = app.home
        click(home, "Newsroom")
        textsWith(home, "Calendar overview")
        // The card under the overview's title is the tap target.
        val all = nodes(home.window.decorView)
        val title = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Calendar overview" } }
        all.drop(title).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val calendar = open(shadowOf(home).nextStartedActivity)
        // It opens on Dividends; Apple's ex-dividend, two days on, is next week from Saturday.
        textsWith(calendar, "Earnings")
        click(calendar, "Earnings")
        val shown = textsWith(calendar, "Apple")
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.getDefault()))
        assertTrue(shown.toString(), shown.containsAll(listOf("Financial calendar", "Earnings", "Dividends", today)))
        // Today's earnings follow today's name.
        assertEquals(shown.toString(), "Apple", shown.getOrNull(shown.indexOf(today) + 1))
    }
}
