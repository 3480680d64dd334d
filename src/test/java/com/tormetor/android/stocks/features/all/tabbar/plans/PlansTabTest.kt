/*
 * Checks the Plans tab against the backend AppScreens holds: plans are put into the server's
 * savings-plan map for the app's user before the tab is shown, then the screen is read through its
 * texts and, for the tab bar, through Compose semantics nodes. One test opens the tab by intent
 * and checks the intents that a plan tap and New plan start; the other fills twelve plans, scrolls
 * away from the first and taps the Plans tab again. Both pause Choreographer frames before the tab
 * shows, and the app is stopped after every test.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import backend.BackendPlan
import backend.BackendPlanItem
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.features.all.tabbar.widget.PlansTab
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The Plans tab lists the user's plans; a plan opens for editing, "New plan" starts one. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PlansTabTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun plansOpenForEditingAndNewPlanStartsOne() {
        // Stored under its own id, which the tapped plan's intent must carry below.
        app.server.savingsPlans.plansOf(app.user).plans["p1"] =
            BackendPlan("p1", "World", 5, "MANUAL", listOf(BackendPlanItem("IE00B4L5Y983", BigDecimal("50"))))
        // The tab's loading spinner asks for a frame in each frame: frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        val tab = open(TabBarActivity.createTabIntent(app.home, PlansTab()))
        val shown = textsWith(tab, "World")
        assertTrue(shown.toString(), shown.containsAll(listOf("World", "New plan")))
        assertEquals("p1", tap(tab, "World")!!.getStringExtra("plan_id"))
        val new = tap(tab, "New plan")!!
        // Comparing pairs checks both the class and that no plan_id extra is set.
        assertEquals(SavingsPlanMainActivity::class.java.name to null, new.component?.className to new.getStringExtra("plan_id"))
    }

    /** Tapping the selected Plans tab again brings its list back to the top (the tab bar's own view model tells it). */
    @Test
    fun reselectingTheTabScrollsToTheTop() {
        val plans = app.server.savingsPlans.plansOf(app.user).plans
        for (i in 1..12) plans["p$i"] = BackendPlan("p$i", "Plan $i", 5, "MANUAL", listOf(BackendPlanItem("IE00B4L5Y983", BigDecimal("50"))))
        ShadowChoreographer.setPaused(true)
        val home = app.home
        // The bottom bar's Plans (the last; the top bar names the tab too).
        val plansTab = { nodes(home.window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Plans" } } }
        // Walks up from the text node to the first ancestor with a click action and runs it; first
        // throws if no ancestor has one.
        val tapPlans = { generateSequence(plansTab()) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!() }
        tapPlans()
        textsWith(home, "Plan 1")
        // Scrolls the first node offering ScrollToIndex to index 12, so that Plan 1 leaves the
        // shown texts, as the assertion after settling checks.
        nodes(home.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(12)
        settle(1_000)
        assertFalse(texts(home).toString(), "Plan 1" in texts(home))
        tapPlans()
        // The second tap must bring Plan 1 back into the texts.
        assertTrue(texts(home).toString(), "Plan 1" in textsWith(home, "Plan 1"))
    }
}
