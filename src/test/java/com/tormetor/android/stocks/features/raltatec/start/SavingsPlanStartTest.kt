package com.tormetor.android.stocks.features.raltatec.start

import android.net.Uri
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The get-started screen, the thematic plan categories and a ready-made plan, opened by their links. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SavingsPlanStartTest {
    // Frames come as the clock moves: a loader that animates without end keeps the start's idle() busy otherwise.
    init { ShadowChoreographer.setPaused(true) }

    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    private fun open(path: String) = StartHost.launch(Uri.parse("stocks://auto-invest/$path"), 6_000)

    /** A ready-made plan opens its CMS list, which makes the plan; "from scratch" opens an empty plan. */
    @Test
    fun getStartedOpensAReadyMadePlanOrAnEmptyOne() {
        val start = open("get-started")
        assertTrue("reached ${start.javaClass.name}", start is SavingsPlanStartActivity)
        val growth = tap(start, "Growth")!!
        assertEquals(AssetListActivity::class.java.name to "growth-plan", growth.component?.className to growth.getStringExtra("IdKey"))
        val scratch = tap(start, "Create a plan from scratch")!!
        assertEquals(SavingsPlanMainActivity::class.java.name, scratch.component?.className)
        assertEquals(null, scratch.extras?.getString("plan_id"))
    }

    /** A ready-made plan's list makes a plan of its assets at their shares of the amount, which the setup shows. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun readyMadePlanFillsTheSetup() {
        val list = AppScreens.open(tap(open("get-started"), "Growth")!!)
        val create = list.getString(R.string.curated_list_create_savings_plan_button)
        textsWith(list, create)
        val plan = AppScreens.open(tap(list, create)!!)
        assertTrue(plan.javaClass.name, plan is SavingsPlanMainActivity)
        val shown = textsWith(plan, "Apple")
        assertTrue(shown.toString(), shown.containsAll(listOf("iShares Core S&P 500", "€60.00", "Apple", "€40.00")))
    }

    /** The CMS's thematic categories, and a category's page with its plans. */
    @Test
    fun thematicCategoriesListTheirPlans() {
        val categories = open("get-started/categories")
        assertEquals(listOf("Invest in the world", "Broad ETFs for the long run", "Earn income", "Companies that pay dividends"), textsWith(categories, "Earn income"))
        val category = open("get-started/categories/plans-income")
        assertEquals(listOf("Earn income", "Companies that pay dividends", "Dividend payers"), textsWith(category, "Dividend payers"))
    }
}
