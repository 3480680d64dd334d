/*
 * Runs one yes/no question in the onboarding appropriateness flow and routes the user onward from
 * the answer. Incoming AppropriatenessDetails arrive as an intent extra, and a button click
 * disables the buttons and starts QuestionAnimation, whose callback calls startNextActivity. That
 * method merges the answer into the details and either launches RiskWarningActivity for a result
 * or opens NetWorthActivity with the loaded step description. financialStepDescription,
 * hasAcceptedRiskWarning and isAwaitingStepDescription are shared between the click path, the
 * risk-warning result callback and handleStepDescription, so navigation can resume once a late
 * step description arrives.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.deposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.evernote.android.state.State
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.landing.FinancialDetailsStepHandler
import com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.risk.RiskWarningActivity
import com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.networth.NetWorthActivity
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import steps.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import databinding.QuestionBinding
import question.QuestionAnimation
import question.ViewBinder
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.AppropriatenessDetails
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OnboardingScreen
class DepositQuestionActivity : StocksActivity() {

    override val onboardingStep = OnboardingStep.PROP_TEST

    /**
     * Lazy so it is built on first click, after onCreate has assigned viewBinder and viewBinding,
     * which it captures.
     */
    private val questionAnimation by lazy {
        QuestionAnimation(
            this,
            viewBinder,
            viewBinding
        ) { startNextActivity() }
    }

    /**
     * The cast throws if the extra is missing, so the activity must be started with the intent
     * from newIntent.
     */
    private val appropriatenessDetails: AppropriatenessDetails by lazy {
        intent.getSerializableExtra(APPROPRIATENESS_DETAILS) as AppropriatenessDetails
    }

    /**
     * Saved and restored with the instance state, unlike the two flags below, which reset to null
     * and false when the activity is recreated.
     */
    @State
    var financialStepDescription: StepDescription<FinancialDetails, FinancialDetailsConfig>? = null
    private var hasAcceptedRiskWarning: Boolean? = null
    /**
     * Set when navigation was requested before the step description loaded, so the Success event
     * can finish it.
     */
    private var isAwaitingStepDescription = false

    /**
     * Neither this nor financialDetailsStepHandler is assigned here; both must be set before
     * onCreate, which uses them.
     */
    lateinit var analyticsManager: AnalyticsManager
    lateinit var viewBinder: ViewBinder
    lateinit var financialDetailsStepHandler: FinancialDetailsStepHandler

    // Result code 10 means the risk warning was accepted, 11 closes the onboarding flow
    private val riskWarningLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
            10 -> {
                hasAcceptedRiskWarning = true
                startNextActivity()
            }
            11 -> closeOnboardingFlow()
        }
    }

    companion object IntentFactory {
        private const val APPROPRIATENESS_DETAILS = "APPROPRIATENESS_DETAILS"

        fun newIntent(context: Context, appropriatenessDetails: AppropriatenessDetails) =
            Intent(context, DepositQuestionActivity::class.java).apply {
                putExtra(APPROPRIATENESS_DETAILS, appropriatenessDetails)
            }
    }

    lateinit var viewBinding: QuestionBinding

    /**
     * Receives the step handler's events: Loading toggles the loading view, Error offers a retry,
     * and Success stores the description.
     */
    private fun handleStepDescription(event: StepDescriptionEvent<FinancialDetails, FinancialDetailsConfig>) {
        when (event) {
            is StepDescriptionEvent.Loading -> {
                viewBinder.setLoading(event.isLoading)
            }
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    // Retry triggers a new fetch whose result comes back through this same
                    // handler; cancel closes the screen; other alert outcomes do nothing.
                    when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> financialDetailsStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> Unit
                    }
                }
            }
            is StepDescriptionEvent.Success -> {
                financialStepDescription = event.stepDescription
                // Only resumes navigation if a click already got as far as startNextActivity and
                // stopped for lack of a description.
                if (isAwaitingStepDescription) {
                    isAwaitingStepDescription = false
                    startNextActivity()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // Built before the binding because the layout and the lazy animation both read it; the
        // progress widget marks steps up to this screen's ordinal as active.
        viewBinder = ViewBinder(::onYesButtonClick, ::onNoButtonClick).apply {
            setStepProgress(StepProgress().apply { setActiveSteps(onboardingStep.ordinal) })
        }

        viewBinding = setDataBindingContentView<QuestionBinding>(R.layout.activity_question) {
            viewBinder = this@DepositQuestionActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)

        // Registered before any click, so a fetch result reaching this handler is not missed.
        financialDetailsStepHandler.setOnStepDescriptionEventHandler(::handleStepDescription)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
        viewBinder.setTitle(getString(R.string.onboarding_appropriateness_balance_title))
        viewBinder.setSubtitle(getString(R.string.onboarding_appropriateness_deposit_question))
        analyticsManager.sendEvent(AnalyticsEvents.ScreenViewedEvent())
    }

    internal fun onNoButtonClick() {
        viewBinder.areButtonsEnabled = false
        val answer = getString(R.string.onboarding_appropriateness_deposit_denied)
        // The animation's first argument is true unless viewBinder.answer already holds the denial
        // text.
        val userSelectedPositiveAnswer = viewBinder.answer == answer

        questionAnimation.animate(!userSelectedPositiveAnswer, answer)
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(3, false))
    }

    internal fun onYesButtonClick() {
        viewBinder.areButtonsEnabled = false
        val answer = getString(R.string.onboarding_appropriateness_deposit_confirmation)

        questionAnimation.animate(true, answer)
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(3, true))
    }

    /**
     * Reads the chosen answer back from viewBinder.answer, so it must run after the animation has
     * set it, and may run again after the risk warning returns.
     */
    private fun startNextActivity(delay: Long = 500L) {
        val userSelectedPositiveAnswer = viewBinder.answer == getString(R.string.onboarding_appropriateness_deposit_confirmation)
        val appropriatenessDetailsUpdated = appropriatenessDetails.copy(
            investedBefore = userSelectedPositiveAnswer,
            hasAcceptedRiskWarning = hasAcceptedRiskWarning
        )

        // An explicit false in either understanding field forces the warning until accepted; null
        // does not. Example: understandsLosingFunds false and hasAcceptedRiskWarning null launch
        // the warning, and after result 10 the second call takes the NetWorth branch.
        val nextAction = if ((appropriatenessDetailsUpdated.understandsLosingFunds == false ||
                    appropriatenessDetailsUpdated.understandsBalanceChanges == false) &&
            hasAcceptedRiskWarning != true
        ) {
            { riskWarningLauncher.launch(RiskWarningActivity.newIntent(this)) }
        } else {
            // Evaluates to null when no step description has loaded yet, which the check below
            // turns into a wait.
            financialStepDescription?.let { stepDescription ->
                {
                    startActivity(
                        NetWorthActivity.newIntent(
                            this,
                            stepDescription.config,
                            FinancialDetails(
                                investedBefore = appropriatenessDetailsUpdated.investedBefore,
                                understandsBalanceChanges = appropriatenessDetailsUpdated.understandsBalanceChanges,
                                understandsLosingFunds = appropriatenessDetailsUpdated.understandsLosingFunds,
                                hasAcceptedRiskWarning = appropriatenessDetailsUpdated.hasAcceptedRiskWarning
                            )
                        )
                    )
                }
            }
        }

        // With no warning needed and no step description loaded yet, navigation waits until the
        // step description arrives.
        if (nextAction == null) {
            isAwaitingStepDescription = true
            return
        }

        // Waits the given delay, 500 ms by default, before navigating, and registers the job with
        // jobIdlingResource.
        jobIdlingResource.track(
            lifecycleScope.launch {
                delay(delay)
                nextAction()
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Buttons are disabled on each click, so they are re-enabled when the user comes back to
        // this screen.
        viewBinder.areButtonsEnabled = true
    }

    override fun finish() {
        super.finish()
        // Plays the reverse of the entry transition set in onCreate.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }
}
