package com.tormetor.android.stocks.features.raltatec.setup

import android.net.Uri
import api.StandInApis.Companion.awaitMain
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** I3: a new plan: a security chosen among the popular ones, its amount, the review, and the plan made in the stand-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SavingsPlanMainActivityTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun createsAPlanFromScratch() {
        // The ETF agreement is accepted, so the plan needs no risk test.
        val user = backend.signIn("plan@example.com").apply { etfAgreement = true }
        val plan = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/auto-invest/configure"), settleMillis = 8_000)
        assertTrue(plan.javaClass.name, plan is SavingsPlanMainActivity)
        val etf = "iShares Core MSCI World"
        textsWith(plan, etf)
        // The row's checkbox selects the security.
        val row = nodes(plan.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == etf } }.parent!!
        row.children.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1_000)
        click(plan, plan.resources.getQuantityString(R.plurals.select_number_of_assets, 1, 1))
        settle()
        click(plan, texts(plan).first { it.startsWith(plan.getString(R.string.savings_plan_setup_submit_button, "").trim()) })
        settle()
        click(plan, plan.getString(R.string.auto_invest_review_confirm))
        // The plan's configured message on the socket leads on to the confirmation.
        val done = plan.getString(R.string.auto_invest_confirmation_title)
        awaitMain { done in StartHost.visibleText(plan) }
        assertTrue(StartHost.visibleText(plan).toString(), done in StartHost.visibleText(plan))
        assertEquals(listOf("IE00B4L5Y983"), backend.server.savingsPlans.plansOf(user).plans.values.single().items.map { it.securityId })
    }
}
