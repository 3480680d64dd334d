package com.tormetor.android.stocks.features.all.etf.risktest

import android.content.Intent
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import api.TradingBackend.Companion.APPLE
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestFragmentBinding
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep1Binding
import com.tormetor.android.stocks.features.all.alert.detail.AlertActivity
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** E11: the ETF risk test, opened as the app opens it and answered yes twice, sends its answers to the stand-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class EtfRiskTestScreenTest {
    private val backend = BackendServer().start().also { it.realtime.start() }

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun riskTestAnswersAndAgreementReachTheStandIn() {
        val context = RuntimeEnvironment.getApplication()
        val user = backend.state.createUser("etf@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        // The risk test opens over the screen the user is on, as the product page and the plan setup open it.
        val input = AlertActivity.Companion.OpenAlertInput(APPLE, APPLE, "Apple", false)
        val activity = Robolectric.buildActivity(AlertActivity::class.java, Intent(context, AlertActivity::class.java).putExtra("OPEN_ALERT", input)).setup().get()
        awaitMain { component.userSessionProvider.get().userResponse.value != null }
        EtfRiskTestFragment.showDialog(activity, activity.supportFragmentManager)
        val test = { activity.supportFragmentManager.findFragmentByTag("EtfRiskTestFragment") }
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

        awaitMain { user.etfAssessment != null }
        assertEquals("true", user.etfAssessment?.get("investedBeforeInETF")?.toString())
        assertEquals("true", user.etfAssessment?.get("understandsWhatETF")?.toString())
    }
}
