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
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestFragmentBinding
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep1Binding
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

/** E11: buying an ETF on its product page first asks the ETF risk test; answered yes twice, its answers and agreement reach the stand-in and the order input opens. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class EtfRiskTestScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun riskTestAnswersAndAgreementReachTheStandIn() {
        val security = runBlocking { app.api<SecurityProfileApi>().getSecurityProfile("IE00B4L5Y983") }.security
        val product = open(ProductProfileNavigator.createProductProfileIntent(app.home, security, null)) as FragmentActivity
        textsWith(product, "iShares Core MSCI World")
        tagged(product, "ProductProfile")!!.config[SemanticsActions.ScrollToIndex].action!!(3)
        textsWith(product, "Buy")
        click(product, "Buy")
        val test = { product.supportFragmentManager.findFragmentByTag("EtfRiskTestFragment") }
        awaitMain { test()?.view != null }

        val screen = DataBindingUtil.getBinding<LayoutEtfRiskTestFragmentBinding>(test()!!.requireView())!!
        val pages = { (0 until screen.viewPager.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(screen.viewPager.getChildAt(it)) } }
        awaitMain { pages().isNotEmpty() }
        pages().filterIsInstance<LayoutEtfRiskTestStep1Binding>().single().agreementBox.performClick()
        awaitMain { screen.button.isEnabled }
        screen.button.performClick()
        awaitMain { screen.viewPager.currentItem == 1 }
        listOf(R.id.question1_yes, R.id.question2_yes).forEach { screen.root.findViewById<RadioButton>(it)!!.performClick() }
        awaitMain { screen.button.isEnabled }
        screen.button.performClick()

        // Accepted, the test closes and the order input opens.
        awaitMain { shadowOf(product).peekNextStartedActivity() != null }
        assertEquals(OrderInputActivity::class.java.name, shadowOf(product).nextStartedActivity?.component?.className)
        assertTrue(app.user.etfAgreement)
        assertEquals("true", app.user.etfAssessment?.get("investedBeforeInETF")?.toString())
        assertEquals("true", app.user.etfAssessment?.get("understandsWhatETF")?.toString())
    }
}
