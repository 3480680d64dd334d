/*
 * Tests the product page's savings-plan buttons and the plan setup they open, using AppScreens for
 * a signed-in home, the server, its user and typed APIs. The page tests fetch a security profile,
 * open the product page through ProductProfileNavigator, and scroll its list to index 3 so the
 * plan buttons get composed. Each then taps or clicks a button and checks the setup's text or the
 * page's result. setup() instead builds the setup's view model directly, with a configuration in
 * its arguments, and waits for its Loaded state.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.ui.semantics.SemanticsActions
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import org.junit.Assert.assertTrue
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import android.app.Activity
import com.tormetor.android.stocks.AppScreens.Companion.click
import org.robolectric.Shadows.shadowOf
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import backend.BackendPlan
import backend.BackendPlanItem
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.viewModel
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainViewModel
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanState
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanType
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The product page's savings-plan buttons (create, edit, add to a plan) and the plan
 * setup they hand over to.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ProductSavingsPlanTest {
    /**
     * A new AppScreens for each test; its home must be a ComponentActivity for the viewModel
     * calls.
     */
    private val app = AppScreens()
    private val home = app.home as ComponentActivity

    @After
    fun stop() = app.stop()

    /** The plan setup's model as the app makes it for a plan started from [configuration]. */
    private fun setup(configuration: CreatePlanConfiguration): SavingsPlanState.Loaded {
        // The configuration goes in under the arguments key that the setup's model reads.
        val model = viewModel(home, SavingsPlanMainViewModel::class.java, bundleOf("CREATE_PLAN_CONFIGURATION" to configuration))
        awaitMain { model.state.value is SavingsPlanState.Loaded }
        // If Loaded never arrives, the result of the wait above is ignored and this cast throws.
        return model.state.value as SavingsPlanState.Loaded
    }

    /** "Create savings plan" on the product page opens the plan setup with this security alone, named after it. */
    @Test
    fun createPlanFromTheProductPage() {
        // getSecurityProfile suspends, hence runBlocking.
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile(WORLD) }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(home, security, null))
        textsWith(product, "iShares Core MSCI World")
        // Scrolls the page's Compose list through its semantics action so the plan buttons are
        // composed.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Create savings plan")
        val setup = open(tap(product, "Create savings plan")!!)
        // Polls until the setup shows the security's name, which proves the plan was started with
        // it.
        assertTrue(StartHost.visibleText(setup).toString(), awaitMain { "iShares Core MSCI World" in StartHost.visibleText(setup).joinToString() })
    }

    /** A template's amount is shared by its percentages; ETFs come first, unknown ISINs drop out. */
    @Test
    fun templateSharesItsAmount() {
        // With an amount of 100, shares of 0.4 and 0.6 give 40.00 and 60.00. The ISIN with a null
        // share is expected to be missing from the items.
        val template = CreatePlanConfiguration(
            BigDecimal(100),
            listOf(AssetWithPercentage(APPLE, BigDecimal("0.4")), AssetWithPercentage(SP500, BigDecimal("0.6")), AssetWithPercentage("XX0000000000", null)),
            "Growth plan",
        )
        // SP500 comes before APPLE even though the template lists APPLE first; amounts are
        // compared as plain strings with their two decimals.
        assertEquals(listOf(SP500 to "60.00", APPLE to "40.00"), setup(template).items.map { it.isin to it.amountToInvest.amount.toPlainString() })
    }

    /** A security in a plan offers that plan's edit on the product page, which opens the plan. */
    @Test
    fun editPlanFromTheProductPage() {
        // A plan holding WORLD is stored on the server before the page opens, so the page offers
        // to edit it.
        app.server.savingsPlans.plansOf(app.user).plans["p1"] = BackendPlan("p1", "Monthly world", 5, "MANUAL", listOf(BackendPlanItem(WORLD, BigDecimal("50"))))
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile(WORLD) }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(home, security, null))
        textsWith(product, "iShares Core MSCI World")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Edit savings plan")
        val setup = open(tap(product, "Edit savings plan")!!)
        assertTrue(StartHost.visibleText(setup).toString(), awaitMain { "Monthly world" in StartHost.visibleText(setup).joinToString() })
    }

    /** Opened from a plan's search (ADD), the page's "Add to a plan" hands the security back. */
    @Test
    fun addToPlanHandsTheSecurityBack() {
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile(WORLD) }.security
        // SavingsPlanAction.ADD, instead of the null passed elsewhere, makes the page offer "Add
        // to a plan".
        val product = open(ProductProfileNavigator.createProductProfileIntent(home, security, SavingsPlanAction.ADD))
        textsWith(product, "iShares Core MSCI World")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Add to a plan")
        click(product, "Add to a plan")
        // The page finishes after the click; the result is read only once it is finishing.
        check(awaitMain { product.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(product).resultCode)
        // The security goes back as its ISIN string under "SECURITY_ITEM".
        assertEquals(WORLD, shadowOf(product).resultIntent.getStringExtra("SECURITY_ITEM"))
    }

    private companion object {
        const val WORLD = "IE00B4L5Y983"
        const val SP500 = "IE00B5BMR087"
        const val APPLE = "US0378331005"
    }
}
