package com.tormetor.android.stocks.features.all.guide

import android.view.View
import android.widget.TextView
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The getting-started guide, opened from its card on the Discover tab, inflates its data-bound layouts and lists its sections and steps; a section's header folds its steps away. */
@RunWith(AppProcessRunner::class)
// A tall screen: the Discover list composes only the rows in view.
@Config(application = StocksApplication::class, qualifiers = "h1200dp")
class GettingStartedTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSignedInUserSeesTheGuide() {
        backend.signIn("guide@example.com")
        val home = StartHost.launch()
        click(home, "Discover")
        check(awaitMain(step = 50) { texts(home).any { it.startsWith("Good ") } })
        // The guide's card, under the greeting, names the next step.
        val card = texts(home).let { it[it.indexOfFirst { t -> t.startsWith("Good ") } + 1] }
        val activity = open(tap(home, card)!!)
        assertTrue("reached ${activity.javaClass.name}", activity is GettingStartedActivity)
        awaitMain(step = 50) { "Make your first trade" in StartHost.visibleText(activity) }
        // The account is made: its next steps are to add money and trade.
        val text = StartHost.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf(activity.getString(R.string.guide_settings_title), activity.getString(R.string.getting_started_guide_subtitle), "Next steps", "Add money to start investing", "Make your first trade")))
        // A tap on the section's header folds it: the list redraws without its steps.
        (ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "The basics", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == "The basics" }.parent as View).performClick()
        check(awaitMain(step = 50) { "Make your first trade" !in StartHost.visibleText(activity) })
    }
}
