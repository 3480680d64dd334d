package com.tormetor.android.stocks.features.raltatec.setup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import api.StandInApis.Companion.awaitMain
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendBankAccount
import backend.BackendPlan
import backend.BackendPlanItem
import backend.BackendUser
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The plan setup as the app opens it (a new plan from its link, a plan from the Plans tab, a draft
 * from its link), its options menu, payment methods, review and confirmation, against the stand-in.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SavingsPlanMainActivityTest {
    private val backend = AppBackend()
    // The ETF agreement is accepted, so the plan needs no risk test.
    private val user: BackendUser = backend.signIn("plan@example.com").apply { etfAgreement = true }
    private val plans = backend.server.savingsPlans.plansOf(user)

    // The screens' endless loaders ask for a frame in each frame: frames come as the clock moves.
    init { ShadowChoreographer.setPaused(true) }

    @After
    fun stop() = backend.stop()

    /** The setup of the plan "World" (€50 a month, paid by [method]) as the Plans tab opens it. */
    private fun openPlan(method: String = "MANUAL"): Activity {
        plans.plans["p1"] = BackendPlan("p1", "World", 5, method, listOf(BackendPlanItem(WORLD, BigDecimal("50"))))
        return open(SavingsPlanMainActivity.getIntent(StartHost.launch(settleMillis = 6_000), "p1")).also { textsWith(it, "World") }
    }

    /** Picks [text] in the setup's options menu, which opens in a window of its own. */
    private fun menu(plan: Activity, text: String) {
        tagged(plan, "MoreOptions")!!.config[SemanticsActions.OnClick].action!!()
        settle(1_000)
        @Suppress("UNCHECKED_CAST")
        val windows = Class.forName("android.view.WindowManagerGlobal").run { getMethod("getWindowViews").invoke(getMethod("getInstance").invoke(null)) } as List<View>
        click(windows.last { text in texts(it) }, text)
        settle(1_000)
    }

    /** Taps "Continue with" the plan's total, on to the review. */
    private fun submit(plan: Activity) {
        click(plan, texts(plan).first { it.startsWith(plan.getString(R.string.savings_plan_setup_submit_button, "").trim()) })
        settle()
    }

    /** Taps the view of [root] that reads [text]. */
    private fun press(root: View, text: String) =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text == text }.performClick()

    /** The dialog over [plan], which reads [texts] in order. */
    private fun dialog(plan: Activity, vararg texts: Int) =
        ShadowDialog.getLatestDialog()!!.window!!.decorView.also { assertEquals(texts.map { plan.getString(it) }, StartHost.visibleText(it)) }

    private fun shown(plan: Activity, text: String) = check(awaitMain(15_000, 50) { text in StartHost.visibleText(plan) }) { "$text not in ${StartHost.visibleText(plan)}" }

    /** A new plan: a security chosen among the popular ones, its amount, the review with its cost document, and the plan made. */
    @Test
    fun createsAPlanFromScratch() {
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
        submit(plan)
        // The transaction cost opens the plan's ex-ante cost document in a PDF viewer.
        tagged(plan, "ExAnteIcon")!!.config[SemanticsActions.OnClick].action!!()
        settle()
        assertEquals("application/pdf", shadowOf(plan).nextStartedActivity.type)
        click(plan, plan.getString(R.string.auto_invest_review_confirm))
        // The plan's configured message on the socket leads on to the confirmation.
        shown(plan, plan.getString(R.string.auto_invest_confirmation_title))
        assertEquals(listOf(WORLD), plans.plans.values.single().items.map { it.securityId })
        // The manual payment's confirmation: "Do this later" closes it.
        press(plan.window.decorView, plan.getString(R.string.savings_plan_confirmation_do_later))
        check(plan.isFinishing)
    }

    /** A part of a name typed in the search keeps the popular securities whose names hold it. */
    @Test
    fun searchesPopularByPartOfAName() {
        val plan = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/auto-invest/configure"), settleMillis = 8_000)
        val etf = "iShares Core MSCI World"
        textsWith(plan, etf)
        nodes(plan.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("msci world"))
        settle(1_000)
        assertTrue(texts(plan).toString(), etf in texts(plan))
    }

    /** "Rename plan" opens the plan for editing, whose close asks to quit (Cancel stays); its amount goes to €500 (past the maximum first), and the confirmed plan is updated. */
    @Test
    fun editsAPlan() {
        val plan = openPlan()
        menu(plan, plan.getString(R.string.auto_invest_setup_edit_option_rename))
        tagged(plan, "Close")!!.config[SemanticsActions.OnClick].action!!()
        settle()
        press(dialog(plan, R.string.auto_invest_quit_edit_title, R.string.auto_invest_quit_edit_description, R.string.common_cancel, R.string.auto_invest_setup_edit_option_quit),
            plan.getString(R.string.common_cancel))
        settle()
        assertTrue(!ShadowDialog.getLatestDialog()!!.isShowing && !plan.isFinishing)
        val edit = { tagged(plan, "Edit-iShares Core MSCI World")!!.config[SemanticsActions.OnClick].action!!(); settle(1_000) }
        // A tap on the list ends the input.
        val done = { click(plan, plan.getString(R.string.savings_plan_setup_total_amount_label)); settle(1_000) }
        // Three zeros, €50,000, are over the maximum, which the asset then says; two deleted, €500.
        edit()
        repeat(3) { click(plan, "0"); settle(500) }
        done()
        assertTrue(plan.getString(R.string.auto_invest_edit_amount_input_maximum_order_value, "€10,000.00") in StartHost.visibleText(plan))
        edit()
        repeat(2) { tagged(plan, "NumberPad-delete")!!.config[SemanticsActions.OnClick].action!!(); settle(500) }
        done()
        submit(plan)
        click(plan, plan.getString(R.string.auto_invest_review_confirm))
        check(awaitMain(15_000, 50) { plans.plans["p1"]!!.amount.compareTo(BigDecimal(500)) == 0 }) { StartHost.visibleText(plan).toString() }
    }

    /** "Delete plan" in the options menu asks first; confirmed, the plan is deleted and the setup closes. */
    @Test
    fun deletesAPlan() {
        val plan = openPlan()
        menu(plan, plan.getString(R.string.auto_invest_setup_edit_option_delete))
        press(dialog(plan, R.string.auto_invest_delete_title, R.string.auto_invest_delete_description, R.string.auto_invest_delete_confirmation_button, R.string.auto_invest_delete_cancel),
            plan.getString(R.string.auto_invest_delete_confirmation_button))
        check(awaitMain(15_000, 50) { plans.plans.isEmpty() && plan.isFinishing }) { "${plans.plans.keys} ${StartHost.visibleText(plan)}" }
    }

    /** With a linked bank account, the payment method sheet offers the direct debit, which the plan then shows. */
    @Test
    fun choosesTheDirectDebit() {
        user.payments.accounts += BackendBankAccount("a1", "NL91ABNA0417164300", "ABN AMRO")
        val plan = openPlan()
        menu(plan, plan.getString(R.string.auto_invest_setup_edit_option_rename))
        click(plan, plan.getString(R.string.savings_plan_setup_payment_method_manual))
        settle()
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val automated = plan.getString(R.string.savings_plan_payment_method_selector_automated)
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(listOf(automated, plan.getString(R.string.savings_plan_payment_method_selector_manual))))
        click(sheet, automated)
        settle()
        shown(plan, plan.getString(R.string.savings_plan_setup_payment_method_automated))
    }

    /** A direct-debit plan without a mandate goes through the bank account to the mandate, which is signed before the review. */
    @Test
    fun signsTheMandate() {
        user.payments.accounts += BackendBankAccount("a1", "NL91ABNA0417164300", "ABN AMRO")
        val plan = openPlan("AUTOMATED")
        menu(plan, plan.getString(R.string.auto_invest_setup_edit_option_rename))
        submit(plan)
        // The landing's terms are ticked before it goes on.
        nodes(plan.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        settle(1_000)
        click(plan, "Get started")
        settle()
        click(plan, plan.getString(R.string.common_next))
        settle()
        click(plan, plan.getString(R.string.investment_plan_payment_method_mandate_confirm_button))
        shown(plan, plan.getString(R.string.auto_invest_review_confirm))
        assertTrue(plans.mandateId != null)
    }

    /** A new plan left is saved as a draft; its link resumes it, and confirming the plan deletes the draft. */
    @Test
    fun savesResumesAndDeletesADraft() {
        val home = StartHost.launch(settleMillis = 6_000)
        // As the product page's "Create savings plan" opens it.
        val configuration = CreatePlanConfiguration(BigDecimal(100), listOf(AssetWithPercentage(WORLD, BigDecimal.ONE)), "World plan")
        val plan = open(Intent(home, SavingsPlanMainActivity::class.java).putExtra("CREATE_PLAN_CONFIGURATION", configuration))
        textsWith(plan, "iShares Core MSCI World")
        tagged(plan, "Close")!!.config[SemanticsActions.OnClick].action!!()
        settle()
        click(ShadowDialog.getLatestDialog()!!.window!!.decorView, plan.getString(R.string.investment_plan_save_draft_confirm_button))
        check(awaitMain(15_000, 50) { plan.isFinishing })

        val draft = StartHost.launch(Uri.parse("stocks://auto-invest/latest-draft"), 8_000)
        assertTrue(draft.javaClass.name, draft is SavingsPlanMainActivity)
        textsWith(draft, "iShares Core MSCI World")
        submit(draft)
        click(draft, draft.getString(R.string.auto_invest_review_confirm))
        shown(draft, draft.getString(R.string.auto_invest_confirmation_title))
        assertEquals("World plan", plans.plans.values.single().name)
        val again = StartHost.launch(Uri.parse("stocks://auto-invest/latest-draft"), 6_000)
        assertTrue(again.javaClass.name, again !is SavingsPlanMainActivity)
    }

    private companion object {
        const val WORLD = "IE00B4L5Y983"
    }
}
