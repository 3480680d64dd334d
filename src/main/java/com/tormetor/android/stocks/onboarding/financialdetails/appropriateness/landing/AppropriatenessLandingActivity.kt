/*
 * Shows the intro screen for the appropriateness part of financial-details onboarding, and opens
 * the previous-investments question when its action button is tapped. The screen text comes from
 * CRM copy keyed by AppropriatenessCopy, paired with bundled string resources. onCreate installs a
 * callback on the injected FinancialDetailsStepHandler. Through it the handler reports step
 * results, errors and loading changes. The last step description it reports survives recreation
 * through the saved-instance bundle. Analytics events mark opening, continuing and closing, and
 * paired slide animations run on entry and on finish.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.onboarding.BaseOnboardingInformationActivity
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.PreviousInvestmentsQuestionActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import app.onboarding3.AppropriatenessCopy
import app.analytics.events.OnboardingAppropriatenessIntroClosed
import app.analytics.events.OnboardingAppropriatenessIntroContinueTapped
import app.analytics.events.OnboardingAppropriatenessIntroOpened
import kotlinx.coroutines.launch
import disclaimer.CloseDisclaimerHandler
import javax.inject.Inject
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class AppropriatenessLandingActivity : AppropriatenessLandingInjector(0) {

    @Inject
    lateinit var financialDetailsStepHandler: FinancialDetailsStepHandler

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var closeDisclaimerHandler: CloseDisclaimerHandler

    /**
     * Fixed step for this screen; its enum position becomes the number of active steps in the
     * progress observable.
     */
    private val step: OnboardingStep = OnboardingStep.PROP_TEST
    private var stepDescription: StepDescription<*, *>? = null

    override fun createViewBinder(): OnboardingInformationViewBinder {
        // A fresh progress observable is built on each call, so progress state is never shared
        // with another binder.
        var progress = OnboardingProgressObservable()
        progress.activeSteps = step.ordinal
        return OnboardingInformationViewBinder(
            {
                // Logs the continue event first, then starts the next question screen from a
                // lifecycle-bound coroutine. The job is tracked by the idling resource, so tests
                // wait for the navigation.
                analyticsManager.setScreenListener(OnboardingAppropriatenessIntroContinueTapped())
                lifecycleScope.launch {
                    startActivity(PreviousInvestmentsQuestionActivity.createIntent(this@AppropriatenessLandingActivity))
                }.also { jobIdlingResource.track(it) }
            }
        ).apply {
            // Each text field resolves its CRM-keyed copy, paired with a bundled resource, through
            // unbox with this activity as the context.
            title = this@AppropriatenessLandingActivity.unbox(
                crmManager.toBoxedString(
                    AppropriatenessCopy.appropriatenessTitle,
                    BoxedString.Simple(R.string.onboarding_appropriateness_intro_title)
                )
            )
            description = this@AppropriatenessLandingActivity.unbox(
                crmManager.toBoxedString(
                    AppropriatenessCopy.appropriatenessDescription,
                    BoxedString.Simple(R.string.onboarding_appropriateness_intro_description)
                )
            )
            actionButtonTitle = this@AppropriatenessLandingActivity.unbox(
                crmManager.toBoxedString(
                    AppropriatenessCopy.appropriatenessAction,
                    BoxedString.Simple(R.string.onboarding_personal_information_continue_button)
                )
            )

            icon = R.drawable.ic_illustrations_almost_done
            stepProgress = progress
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start savedInstanceState is null, so stepDescription stays null until the
        // handler reports a StepResult.
        stepDescription = savedInstanceState?.let { bundle ->
            // The typed lookup is only used from API 33 on
            if (BuildCompat.isAtLeastT()) {
                bundle.getSerializable(FINANCIAL_STEP, StepDescription::class.java)
            } else {
                // The safe cast yields null instead of throwing if the stored value is not a
                // StepDescription.
                bundle.getSerializable(FINANCIAL_STEP) as? StepDescription<*, *>
            }
        }

        // Enter animation; finish plays the mirrored pair on the way out.
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // Must be set before the handler reports anything, or those reports have no receiver. A
        // StepResult stores its description and, when there is no earlier step, turns the
        // toolbar's navigation icon into a close icon.
        financialDetailsStepHandler.onStateChanged = {
            when (it) {
                is StepResult -> {
                    stepDescription = it.stepDescription
                    if (!financialDetailsStepHandler.hasPreviousStep()) {
                        viewBinding.toolbar.navigationIcon =
                            ContextCompat.getDrawable(this, R.drawable.ic_close)
                    }
                }
                is ErrorResult -> {
                    lifecycleScope.launch {
                        // The retry alert suspends until dismissed. ACTION refetches the step,
                        // CANCEL closes the screen, and any other result leaves the screen as it
                        // is.
                        val result = showAlert(
                            it.httpError,
                            AlertStyle.Retry
                        )
                        when (result) {
                            AlertResult.ACTION -> financialDetailsStepHandler.fetchStep()
                            AlertResult.CANCEL -> finish()
                            else -> Unit
                        }
                    }.also { job -> jobIdlingResource.track(job) }
                }
                is StepContentEvent -> {
                    // Loading state is driven only by content events from the handler.
                    viewBinder.isLoading = it.isLoading
                }
            }
        }
        // Runs on every onCreate, so a recreated screen logs the opened event again.
        analyticsManager.setScreenListener(OnboardingAppropriatenessIntroOpened())

        progressStepHandler.setupProgressToolbar(
            viewBinding.toolbar,
            ProgressStep.FINANCIAL_KNOWLEDGE,
            10
        )

        // Back presses log the closed event before the handler decides what back means for the
        // step flow.
        closeDisclaimerHandler.setupBackCallback(this, null) {
            analyticsManager.setScreenListener(OnboardingAppropriatenessIntroClosed())
            financialDetailsStepHandler.handleBackButton()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store null when no StepResult has arrived yet; restore then yields null too.
        outState.putSerializable(FINANCIAL_STEP, stepDescription)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so both the error-cancel path and normal closing play the exit
        // animation.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, AppropriatenessLandingActivity::class.java)

        /**
         * Same key is used for saving and restoring stepDescription; both places must change
         * together.
         */
        private const val FINANCIAL_STEP = "financial_step"
    }
}
