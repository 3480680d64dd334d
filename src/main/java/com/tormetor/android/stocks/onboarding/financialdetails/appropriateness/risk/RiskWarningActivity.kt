package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk

import dagger.hilt.android.AndroidEntryPoint
import com.tormetor.android.stocks.common.app.showAlert
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import app.databinding.AbstractRiskAppetiteBinding
import app.analytics.events.OnboardingPropTestRiskwarningQuit
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class RiskWarningActivity : BaseActivity(15) {

    lateinit var viewBinding: AbstractRiskAppetiteBinding
    lateinit var viewBinder: RiskAppropriatenessBindings

    lateinit var freshChatHelper: FreshChatHelper
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Continue, chat with support, accept and decline, in the order the binding calls them.
        viewBinder = RiskAppropriatenessBindings(
            ::onContinueClick,
            ::onChatWithSupportClick,
            ::onAcceptButtonClick,
            ::onDeclineButtonClick,
        )
        // Initial button title; accepting or declining replaces it.
        viewBinder.setNextTitle(getString(R.string.onboarding_personal_information_continue_button))
        viewBinding = setDataBindingContentView(this, R.layout.activity_onboarding_risk_warning) {
            setVariable(BR.viewModel, this@RiskWarningActivity.viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Animates size and position changes inside the container as its content changes, instead
        // of jumping.
        viewBinding.containerLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * shouldProceed is set only by accept or decline. Without it, Continue asks to confirm
     * quitting, and cancelling that dialog leaves the screen open.
     */
    fun onContinueClick() {
        if (viewBinder.getShouldProceed()) {
            setResult(FINISH_RESULT)
            finish()
        } else {
            AlertUtils.showAlert(
                this,
                getString(R.string.onboarding_appropriateness_risk_warning_quit_dialog_title),
                getString(R.string.onboarding_appropriateness_risk_warning_quit_dialog_message),
                AlertStyle.Confirmation(R.string.onboarding_appropriateness_risk_warning_quit, R.string.common_cancel)
            ) { result ->
                if (result == AlertResult.ACTION) {
                    // The quit event is logged only after the user confirms, not when the dialog
                    // opens.
                    analyticsManager.setScreenListener(
                        OnboardingPropTestRiskwarningQuit()
                    )
                    setResult(EXIT_ONBOARDING_RESULT)
                    finish()
                }
            }
        }
    }

    fun onChatWithSupportClick() {
        (freshChatHelper as FreshChatHelperImpl).showConversations(this)
    }

    /**
     * Accept and decline both enable Next. Only shouldProceed decides whether Continue finishes or
     * asks to quit.
     */
    fun onAcceptButtonClick() {
        viewBinder.setEnableNext(true)
        viewBinder.setNextTitle(getString(R.string.onboarding_agreements_continue_button))
        viewBinder.setShouldProceed(true)
    }

    fun onDeclineButtonClick() {
        viewBinder.setEnableNext(true)
        viewBinder.setNextTitle(getString(R.string.onboarding_appropriateness_risk_warning_quit))
        viewBinder.setShouldProceed(false)
    }

    /**
     * The caller tells these results apart, so the two codes must stay distinct.
     */
    companion object {
        /** Opens the risk warning. */
        fun createIntent(context: Context): Intent = Intent(context, RiskWarningActivity::class.java)

        const val FINISH_RESULT = 10
        const val EXIT_ONBOARDING_RESULT = 11
    }
}
