/*
 * Shows the onboarding risk warning screen. The user picks accept or decline and then presses
 * continue. Accepting finishes with one result code; declining asks for confirmation before
 * finishing with another. The view binder holds the state the click handlers share: enableNext,
 * nextTitle and shouldProceed. The accept and decline handlers only set that state, and
 * onContinueClick acts on it.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.risk

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import da.OnboardingScreen
import ea.ActivityOnboardingRiskWarningBinding
import oa.RiskWarningViewBinder
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import v7.AlertDialogs
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject

@OnboardingScreen
class RiskWarningActivity : StocksActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras; this screen reports its outcome only through
         * the result codes set in onContinueClick.
         */
        fun newIntent(context: Context) =
            Intent(context, RiskWarningActivity::class.java)
    }

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Both are assigned in onCreate, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinder: RiskWarningViewBinder
    private lateinit var viewBinding: ActivityOnboardingRiskWarningBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handlers are passed as function references in the order the binder's constructor
        // takes them, so the binder's click events call back into this activity.
        viewBinder = RiskWarningViewBinder(
            ::onContinueClick,
            ::onChatWithSupportClick,
            ::onAcceptButtonClick,
            ::onDeclineButtonClick,
        )
        viewBinder.nextTitle = getString(R.string.onboarding_personal_information_continue_button)
        // The binder is built and given a title before inflation, so the layout binds to a ready
        // binder.
        viewBinding = setDataBindingContentView(R.layout.activity_onboarding_risk_warning) {
            viewBinder = this@RiskWarningActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        viewBinding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Picking again overwrites the earlier choice, because nothing finishes until continue is
     * pressed.
     */
    private fun onAcceptButtonClick() {
        viewBinder.enableNext = true
        viewBinder.nextTitle = getString(R.string.onboarding_agreements_continue_button)
        viewBinder.shouldProceed = true
    }

    private fun onDeclineButtonClick() {
        viewBinder.enableNext = true
        viewBinder.nextTitle =
            getString(R.string.onboarding_appropriateness_risk_warning_quit)
        viewBinder.shouldProceed = false
    }

    private fun onContinueClick() {
        // This follows the latest accept or decline choice.
        if (viewBinder.shouldProceed) {
            // Result code: risk warning accepted
            setResult(10)
            finish()
        } else {
            AlertDialogs.showAlert(
                this,
                getString(R.string.onboarding_appropriateness_risk_warning_quit_dialog_title),
                getString(R.string.onboarding_appropriateness_risk_warning_quit_dialog_message),
                AlertStyle.Confirmation(
                    R.string.onboarding_appropriateness_risk_warning_quit,
                    R.string.common_cancel
                )
            ) { action ->
                if (action == AlertAction.ACTION) {
                    analyticsManager.sendEvent(AnalyticsEvents.RiskWarningQuitConfirmed())
                    // Result code: user quit at the risk warning
                    setResult(11)
                    finish()
                }
            }
        }
    }

    private fun onChatWithSupportClick() {
        // Opens the support chat over this screen and leaves the binder state as it is.
        freshChatHelper.showConversations(this)
    }
}
