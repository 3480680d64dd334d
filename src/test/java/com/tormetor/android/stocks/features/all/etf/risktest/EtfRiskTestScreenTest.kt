/*
 * Opens an ETF's product profile from a security fetched through SecurityProfileApi, scrolls to
 * Buy and walks the EtfRiskTestFragment's three ViewPager pages. Each page is found by the
 * data-binding class of a ViewPager child. Its visible text is compared, in screen order, with the
 * expected strings. The fragment's single bottom button advances the pager, and awaitMain polls
 * until it enables after each answer. After the last page, the test checks the started activity
 * and the agreement and answers recorded on app.user.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.widget.RadioButton
import androidx.compose.ui.semantics.SemanticsActions
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost.Companion.visibleText
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestFragmentBinding
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep1Binding
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep2Binding
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep3Binding
import com.tormetor.android.stocks.features.all.order.input.OrderInputActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buying an ETF on its product page first asks the ETF risk test; answered yes, then no, its third page's Finish accepts the agreement, the answers reach the stand-in and the order input opens. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class EtfRiskTestScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun riskTestAnswersAndAgreementReachTheStandIn() {
        // getSecurityProfile is a suspend call, so it runs under runBlocking before any screen
        // exists.
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("IE00B4L5Y983") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null)) as FragmentActivity
        textsWith(product, "iShares Core MSCI World")
        // The profile is a Compose list that composes only rows in view, so it is scrolled to
        // index 3 before Buy is looked for.
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        click(product, "Buy")
        // A lambda, so each call looks the fragment up again; it is null until Buy has added it.
        val test = { product.supportFragmentManager.findFragmentByTag("EtfRiskTestFragment") }
        awaitMain { test()?.view != null }

        val screen = DataBindingUtil.getBinding<LayoutEtfRiskTestFragmentBinding>(test()!!.requireView())!!
        // Rebuilt on every call from the pager's current children, because attached pages change
        // as it moves; children with no binding are dropped by mapNotNull.
        val pages = { (0 until screen.viewPager.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(screen.viewPager.getChildAt(it)) } }
        // single throws when no attached child, or more than one, binds the given class, so a page
        // can only be read while it is attached.
        val page = { type: Class<*> -> visibleText(pages().single(type::isInstance).root) }
        // Returns a List so expected texts join with + in the order they appear.
        fun text(vararg ids: Int) = ids.map { product.getString(it) }
        awaitMain { pages().isNotEmpty() }
        // The close icon shows its picture.
        assertTrue(screen.imageView.drawable != null && product.getString(R.string.etf_risk_test_close) in visibleText(screen.root))
        // The agreement line is a format string filled with the document name, so the expected
        // text is built the same way.
        val agreement = product.getString(R.string.etf_risk_test_first_step_agreement, product.getString(R.string.etf_risk_tedt_first_step_agreement_document_name))
        // Expected order is title, description, then agreement.
        assertEquals(text(R.string.etf_risk_test_first_step_title, R.string.etf_risk_test_first_step_description) + agreement, page(LayoutEtfRiskTestStep1Binding::class.java))
        // Ticking the agreement box is what enables the button; the next line waits for that.
        pages().filterIsInstance<LayoutEtfRiskTestStep1Binding>().single().agreementBox.performClick()
        awaitMain { screen.button.isEnabled }
        screen.button.performClick()
        // currentItem is zero-based, so 1 is the questions page.
        awaitMain { screen.viewPager.currentItem == 1 }
        val yesNo = text(R.string.common_yes, R.string.common_no)
        // Each question is followed by its Yes and No labels: question one, Yes, No, question two,
        // Yes, No.
        assertEquals(text(R.string.etf_risk_test_question_invested_before) + yesNo + text(R.string.etf_risk_test_question_understands) + yesNo, page(LayoutEtfRiskTestStep2Binding::class.java))
        // Searched from the fragment's root, since the radio buttons sit inside the pager's page.
        listOf(R.id.question1_yes, R.id.question2_no).forEach { screen.root.findViewById<RadioButton>(it)!!.performClick() }
        awaitMain { screen.button.isEnabled }
        screen.button.performClick()
        // The third page needs both conditions, because the button can still be disabled just
        // after the page turns.
        awaitMain { screen.viewPager.currentItem == 2 && screen.button.isEnabled }
        assertEquals(text(R.string.etf_risk_test_third_step_title, R.string.etf_risk_test_third_step_description), page(LayoutEtfRiskTestStep3Binding::class.java))
        // On the last page the same button carries the continue label.
        assertEquals(product.getString(R.string.etf_risk_test_third_step_continue_button), screen.button.text.toString())
        screen.button.performClick()

        // Accepted, the test closes and the order input opens.
        awaitMain { shadowOf(product).peekNextStartedActivity() != null }
        assertEquals(OrderInputActivity::class.java.name, shadowOf(product).nextStartedActivity?.component?.className)
        // The agreement flag is set only by Finish on the third page.
        assertTrue(app.user.etfAgreement)
        // toString makes the check hold whether the stored answer is a Boolean or the string
        // "true"; question one was answered Yes.
        assertEquals("true", app.user.etfAssessment?.get("investedBeforeInETF")?.toString())
        // Question two was answered No, so it must read "false".
        assertEquals("false", app.user.etfAssessment?.get("understandsWhatETF")?.toString())
    }
}
