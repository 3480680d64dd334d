/*
 * Asks during onboarding risk assessment whether the user owns a company, animates the chosen
 * answer, and then either opens a company sector picker or completes the financial details step. A
 * button click disables both buttons and starts QuestionAnimation, whose finish callback waits 500
 * ms and then branches on the answer currently shown. finalizeStep sends the financial details to
 * stepModel twice, then navigates with the returned step description. An HTTP error offers a retry
 * that resends both calls with the same sector.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.companyowner

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import coordinator.OnboardingScreen
import databinding.ActivityQuestionBinding
import extensions.getStringOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import question.QuestionAnimation
import question.ViewBinder
import stepmodel.StepModel

@OnboardingScreen
class CompanyOwnerActivity : StocksActivity() {

    override val onboardingStep = OnboardingStep.PROP_TEST

    @Inject lateinit var stepModel: StepModel
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * The casts throw on first access if an extra is missing, so this activity must be started
     * through newIntent, which puts both extras.
     */
    private val financialDetailsConfig by lazy { intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as FinancialDetailsConfig }
    private val financialDetails by lazy { intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS) as FinancialDetails }

    //UI
    lateinit var viewBinding: ActivityQuestionBinding
    lateinit var viewBinder: ViewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = ViewBinder(::onYesButtonClick, ::onNoButtonClick).apply {
            // The number of active progress steps is the position of PROP_TEST within
            // OnboardingStep.
            setStepProgress(StepProgress().apply { setActiveSteps(onboardingStep.ordinal) })
        }

        viewBinding = setDataBindingContentView(R.layout.activity_question) {
            this.viewBinder = this@CompanyOwnerActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        viewBinder.setTitle(getString(R.string.onboarding_risk_company_owner_title))
        viewBinder.setSubtitle(getString(R.string.onboarding_risk_company_owner_subtitle))
        analyticsManager.sendEvent(AnalyticsEvents.OnboardingQuestionShown())
    }

    override fun onStart() {
        super.onStart()

        // Re-enable the yes/no buttons whenever the screen comes back to the foreground
        viewBinder.setAreButtonsEnabled(true)
    }

    /**
     * Lazy, so it is first built on a click, after onCreate has set viewBinder and viewBinding;
     * building it at construction would read those lateinit fields before they are assigned.
     */
    private val questionAnimation: QuestionAnimation by lazy {
        QuestionAnimation(this, viewBinder, viewBinding) {
            onQuestionAnimationFinished()
        }
    }

    private fun onYesButtonClick() {
        // Disabling the buttons stops a second answer while the animation runs; onStart enables
        // them again.
        viewBinder.setAreButtonsEnabled(false)
        questionAnimation.animate(true, getString(R.string.onboarding_risk_company_owner_positive_answer))
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(5, true))
    }

    private fun onNoButtonClick() {
        viewBinder.setAreButtonsEnabled(false)
        val negativeAnswer = getString(R.string.onboarding_risk_company_owner_negative_answer)
        // The Yes path always passes true, but here the first argument is false only when the
        // negative answer is already on screen.
        val isNegativeAnswer = viewBinder.answer == negativeAnswer
        questionAnimation.animate(!isNegativeAnswer, negativeAnswer)
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(5, false))
    }

    private fun onQuestionAnimationFinished() {
        // The follow-up is chosen from the answer shown now, and run after a short pause
        val onDelayFinished: () -> Unit =
            if (viewBinder.answer.equals(getString(R.string.onboarding_risk_company_owner_positive_answer))) {
                { companySectorLauncher.launch(CompanySectorSelectionActivity.newIntent(this, financialDetailsConfig)) }
            } else {
                { finalizeStep() }
            }

        // Because the pause runs in lifecycleScope, destroying the activity within the 500 ms
        // cancels it and no follow-up runs.
        jobIdlingResource.track(lifecycleScope.launch {
            delay(500)
            onDelayFinished()
        })
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started. Any result other than RESULT_OK, such as
     * backing out of the picker, leaves this question on screen.
     */
    private val companySectorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The sector is whatever getStringOrLog returns for the extra, so it may be null.
            finalizeStep(result.data?.getStringOrLog(EXTRA_COMPANY_SECTOR))
        }
    }

    /**
     * The No path uses the default, so the saved details carry a null companySector.
     */
    private fun finalizeStep(companySector: String? = null) {
        jobIdlingResource.track(lifecycleScope.launch {
            try {
                // The first call stores the details with the sector. The second call marks the
                // questions as completed, and its result drives navigation. If only the second
                // call fails, a retry sends both calls again.
                var fd = financialDetails.copy(companySector = companySector)
                stepModel.finalizeStep(fd)

                fd = fd.copy(questionsCompleted = true)
                stepModel.finalizeStep(fd).nextStep()

            } catch (error: HttpError) {
                // Retries only when the user picks the alert's action; any other choice ends the
                // coroutine without navigating.
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    finalizeStep(companySector)
                }
            }
        })
    }

    /**
     * Navigates with a completion message and then closes the onboarding flow, so this screen does
     * not stay behind the next step.
     */
    private fun StepDescription<FinancialDetails, NoConfig>.nextStep() {
        onboardingCoordinator.navigateTo(this, this@CompanyOwnerActivity, getString(R.string.onboarding_step_completed_appropriateness))
        this@CompanyOwnerActivity.closeOnboardingFlow()
    }

    companion object IntentFactory {

        const val EXTRA_COMPANY_SECTOR = "EXTRA_COMPANY_SECTOR"
        const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"
        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"

        /**
         * Supplies both extras that the lazy properties above cast on first use.
         */
        fun newIntent(context: Context, financialStepConfig: FinancialDetailsConfig, financialDetails: FinancialDetails) =
            Intent(context, CompanyOwnerActivity::class.java).apply {
                putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialStepConfig)
                putExtra(EXTRA_FINANCIAL_DETAILS, financialDetails)
            }

    }

    override fun finish() {
        super.finish()
        // Plays the reverse of the enter transition that onCreate sets.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

}
