package com.tormetor.android.stocks.features.raltatec.start

import android.net.Uri
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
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

/** I1 and I2: the get-started screen and the thematic plan categories, opened by their links. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SavingsPlanStartTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    private fun open(path: String) = StartHost.launch(Uri.parse("stocks://auto-invest/$path"), 6_000)

    /** I1: a ready-made plan opens its CMS list, which makes the plan; "from scratch" opens an empty plan. */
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

    /** I2: the CMS's thematic categories, and a category's page with its plans. */
    @Test
    fun thematicCategoriesListTheirPlans() {
        val categories = open("get-started/categories")
        assertEquals(listOf("Invest in the world", "Broad ETFs for the long run", "Earn income", "Companies that pay dividends"), textsWith(categories, "Earn income"))
        val category = open("get-started/categories/plans-income")
        assertEquals(listOf("Earn income", "Companies that pay dividends", "Dividend payers"), textsWith(category, "Dividend payers"))
    }
}
