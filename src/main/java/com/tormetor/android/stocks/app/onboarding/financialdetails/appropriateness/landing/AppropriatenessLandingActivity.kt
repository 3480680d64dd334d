/*
 * Shows the landing screen of the appropriateness part of the financial-details onboarding step,
 * with an icon, a progress bar and texts taken from leanplumManager or from string resources. The
 * action button logs an analytics event and opens PreviousInvestmentsQuestionActivity. onCreate
 * hooks handleStepDescription into financialDetailsStepHandler, so step events drive the screen:
 * loading toggles a spinner flag, errors show a retry alert, and success keeps the description and
 * may change the toolbar icon. Back presses are logged and handed to the step handler, and slide
 * animations mark entering and leaving.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.evernote.android.state.State
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.investing.PreviousInvestmentsQuestionActivity
import com.tormetor.android.stocks.common.BoxedString

import boxing.unbox

import viewbinder.ProofOfIdViewBinder
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress

import onboarding.BaseOnboardingActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent

import financial.FinancialModel

import leanplum.LeanplumKeys

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager

@OnboardingScreen
class AppropriatenessLandingActivity : BaseOnboardingActivity() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AppropriatenessLandingActivity::class.java)
        }
    }

    /**
     * Kept across recreation by the android-state library, so a description that loaded before a
     * configuration change is still present afterwards.
     */
    @State
    var financialStepDescription: StepDescription<FinancialDetails, FinancialDetailsConfig>? = null

    lateinit var onboardingCoordinator: OnboardingCoordinator

    lateinit var financialModel: FinancialModel

    lateinit var leanplumManager: LeanplumManager

    lateinit var analyticsManager: AnalyticsManager

    /**
     * Must be assigned before onCreate registers its callback on it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var financialDetailsStepHandler: FinancialDetailsStepHandler

    /**
     * The ordinal of this enum value sets how much of the progress bar is filled, so reordering
     * OnboardingStep changes what this screen shows.
     */
    override val onboardingStep: OnboardingStep = OnboardingStep.PROP_TEST

    private fun handleStepDescription(stepDescriptionEvent: StepDescriptionEvent<FinancialDetails, FinancialDetailsConfig>) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> {
                viewBinder.isLoading = stepDescriptionEvent.isLoading
            }
            is StepDescriptionEvent.Error -> {
                // Let the user retry loading the step or leave the screen
                manageCoroutine {
                    // The alert is awaited inside the coroutine, and any action other than ACTION
                    // or CANCEL leaves the screen unchanged.
                    when (showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                        // A retry fetches the step again, and its result comes back through this
                        // same handler as a new Loading, Error or Success event.
                        AlertAction.ACTION -> financialDetailsStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> {}
                    }
                }
            }
            is StepDescriptionEvent.Success -> {
                financialStepDescription = stepDescriptionEvent.stepDescription
                // Without a previous step the toolbar shows a close icon
                if (!financialDetailsStepHandler.hasPreviousLink()) {
                    viewBinding.toolBar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
                }
            }
        }
    }

    private fun navigateToNextScreen() {
        startActivity(PreviousInvestmentsQuestionActivity.newIntent(this))
    }

    /**
     * For each text, leanplumManager returns the value for its key or the bundled string-resource
     * default, and unbox turns that boxed result into the value that is assigned.
     */
    private fun setupCopies(viewBinder: ProofOfIdViewBinder) {
        viewBinder.title = unbox(leanplumManager.valueOrDefault(
            LeanplumKeys.title,
            BoxedString.Simple(R.string.onboarding_appropriateness_intro_title)
        ))
        viewBinder.description = unbox(leanplumManager.valueOrDefault(
            LeanplumKeys.description,
            BoxedString.Simple(R.string.onboarding_appropriateness_intro_description)
        ))
        viewBinder.actionButtonTitle = unbox(leanplumManager.valueOrDefault(
            LeanplumKeys.action,
            BoxedString.Simple(R.string.onboarding_personal_information_continue_button)
        ))
    }

    override fun createViewBinder(): ProofOfIdViewBinder {
        // The bound reference makes the binder's action button call this activity's
        // onActionButtonClick.
        return ProofOfIdViewBinder(::onActionButtonClick).apply {
            setupCopies(this)
            icon = R.drawable.ic_illustrations_almost_done
            stepProgress = StepProgress().apply {
                activeSteps = onboardingStep.ordinal
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation replaces the default one, mirroring the
        // enter animation set in onCreate.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onActionButtonClick() {
        analyticsManager.sendEvent(AnalyticsEvents.ActionButtonClick())
        navigateToNextScreen()
    }

    /**
     * super is not called, so leaving the screen is up to handleBackButton rather than the default
     * back behaviour.
     */
    override fun onBackPressed() {
        analyticsManager.sendEvent(AnalyticsEvents.BackButtonPressed())
        financialDetailsStepHandler.handleBackButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // Set on every creation, so events that arrive after recreation reach the current activity
        // instance.
        financialDetailsStepHandler.onStepDescriptionEventHandler = { stepDescriptionEvent ->
            handleStepDescription(stepDescriptionEvent)
        }
        analyticsManager.sendEvent(AnalyticsEvents.ScreenShown())
    }
}
