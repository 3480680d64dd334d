package com.tormetor.android.stocks.features.all.tabbar.plans

import backend.BackendPlan
import backend.BackendPlanItem
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.features.all.tabbar.widget.PlansTab
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** I11: the Plans tab lists the user's plans; a plan opens for editing, "New plan" starts one. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PlansTabTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun plansOpenForEditingAndNewPlanStartsOne() {
        app.server.savingsPlans.plansOf(app.user).plans["p1"] =
            BackendPlan("p1", "World", 5, "MANUAL", listOf(BackendPlanItem("IE00B4L5Y983", BigDecimal("50"))))
        // The tab's loading spinner asks for a frame in each frame: frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        val tab = open(TabBarActivity.createTabIntent(app.home, PlansTab()))
        val shown = textsWith(tab, "World")
        assertTrue(shown.toString(), shown.containsAll(listOf("World", "New plan")))
        assertEquals("p1", tap(tab, "World")!!.getStringExtra("plan_id"))
        val new = tap(tab, "New plan")!!
        assertEquals(SavingsPlanMainActivity::class.java.name to null, new.component?.className to new.getStringExtra("plan_id"))
    }
}
