/*
 * This activity asks whether the user understands they could lose deposited funds, and then either
 * shows a risk warning or passes all appropriateness answers on to the net worth screen. Each
 * answer button disables the buttons, starts a ReminderSetupAnimator and logs an analytics event.
 * The animator holds a callback that calls startNextActivity, which merges the answer into the
 * AppropriatenessDetails read from the intent. Navigating forward also needs a StepDescription
 * from FinancialDetailsStepHandler's onStateChanged. If that has not arrived yet, a flag makes the
 * StepResult branch retry the navigation later.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.deposit

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.AppropriatenessDetails
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.FinancialDetailsStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskWarningActivity
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth.NetWorthActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnboardingStepBinding
import app.analytics.events.OnboardingTaxNumberAnswerEvent
import app.analytics.events.ProductTagTapEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.state.OnboardingStepState
import onboarding.state.ReminderSetupAnimator
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class DepositQuestionActivity : BaseActivity(13) {

    /**
     * Its ordinal sets the active step of the progress observable built in onCreate.
     */
    val step = OnboardingStep.PROP_TEST

    @Inject lateinit var financialDetailsStepHandler: FinancialDetailsStepHandler
    @Inject lateinit var progressStepHandler: ProgressStepHandler

    @Inject lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinder: OnboardingStepState
    private lateinit var viewBinding: OnboardingStepBinding
    /**
     * This is null until RiskWarningActivity returns FINISH_RESULT, and it is never reset
     * afterwards. The same value becomes hasAcceptedRiskWarning, and once it is true it bypasses
     * the warning branch in startNextActivity.
     */
    private var understandsDepositRisk: Boolean? = null

    /**
     * This is read lazily from the intent. It throws IllegalArgumentException if the extra is
     * missing or is not an AppropriatenessDetails: API 33+ uses the typed overload, and older
     * versions use a safe cast that yields null.
     */
    private val appropriatenessDetails: AppropriatenessDetails by lazy {
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("APPROPRIATENESS_DETAILS", AppropriatenessDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("APPROPRIATENESS_DETAILS") as? AppropriatenessDetails
        }
        serializable
            ?: throw IllegalArgumentException(
                "Expected APPROPRIATENESS_DETAILS to have non-null ${AppropriatenessDetails::class.qualifiedName}"
            )
    }

    /**
     * This is filled only by a StepResult event. Navigation to NetWorthActivity cannot happen
     * without it, because its config is put into the intent.
     */
    private var stepDescription: StepDescription<FinancialDetails, FinancialDetailsConfig>? = null
    /**
     * startNextActivity sets this when it wanted to navigate but stepDescription was still null.
     * The StepResult branch then clears it and retries.
     */
    private var isAwaitingStepDescription = false

    /**
     * This is lazy because it needs viewBinder and viewBinding. Those are assigned in onCreate,
     * and the answer callbacks that first touch it run only after that.
     */
    private val questionAnimation: ReminderSetupAnimator by lazy {
        ReminderSetupAnimator(this, viewBinder, viewBinding) {
            startNextActivity(this)
        }
    }

    /**
     * This is registered at field initialisation, before the activity starts, as the result API
     * requires. Result codes other than the two below are ignored.
     */
    private val riskWarningLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RiskWarningActivity.FINISH_RESULT -> {
                    // Set before the re-run so the warning branch is skipped this time.
                    understandsDepositRisk = true
                    startNextActivity(this)
                }
                RiskWarningActivity.EXIT_ONBOARDING_RESULT -> sendFinishOnboardingBroadcast()
            }
        }

    /**
     * The exit animation mirrors the entry transition set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = OnboardingStepState(
            {
                // Disabling the buttons stops a second tap from starting another animation and
                // another delayed navigation. onStart enables them again.
                viewBinder.setAreButtonsEnabled(false)
                val confirmationMessage = getString(R.string.onboarding_appropriateness_deposit_confirmation)
                questionAnimation.animateVisibility(confirmationMessage, true)
                analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(3, true))
            },
            {
                viewBinder.setAreButtonsEnabled(false)
                val deniedMessage = getString(R.string.onboarding_appropriateness_deposit_denied)
                // The second argument is false only when the current answer already equals the
                // denied text, for example when No is tapped a second time.
                questionAnimation.animateVisibility(deniedMessage, deniedMessage != viewBinder.getAnswer())
                analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(3, false))

            },
            false
        ).apply {
            setStepProgress(OnboardingProgressObservable().apply { setActiveSteps(step.ordinal) })
        }

        viewBinding = setDataBindingContentView(R.layout.activity_question) {
            setViewModel(viewBinder)
        }

        setSystemBarsStyle(viewBinding.root, true)

        with(financialDetailsStepHandler) {
            // The handler reports three kinds of events: loading state, errors shown as a retry
            // alert, and the step description needed for navigation.
            onStateChanged = { event ->
                when (event) {
                    is StepContentEvent -> viewBinder.setLoading(event.isLoading)

                    is ErrorResult -> {
                        val alertJob = lifecycleScope.launch {
                            // ACTION refetches the step and CANCEL closes this screen. Any other
                            // alert result leaves the screen as it is.
                            when (showAlert(event.httpError, AlertStyle.Retry)) {
                                AlertResult.ACTION -> financialDetailsStepHandler.fetchStep()
                                AlertResult.CANCEL -> finish()
                                else -> {
                                    /* Ignored */
                                }
                            }
                        }
                        // The alert coroutine is registered with jobIdlingResource, like the
                        // delayed navigation job in startNextActivity.
                        jobIdlingResource.track(alertJob)
                    }

                    is StepResult -> {
                        // The cast is unchecked. It assumes this handler only delivers
                        // financial-details step descriptions.
                        @Suppress("UNCHECKED_CAST")
                        this@DepositQuestionActivity.stepDescription = event.stepDescription as StepDescription<FinancialDetails, FinancialDetailsConfig>
                        // Storing the description never navigates by itself. It only resumes a
                        // navigation that startNextActivity had to abandon.
                        if (isAwaitingStepDescription) {
                            isAwaitingStepDescription = false
                            startNextActivity(this@DepositQuestionActivity)
                        }
                    }
                }
            }
        }

        with(viewBinding.toolbar) {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        viewBinder.apply {
            setTitle(getString(R.string.onboarding_appropriateness_balance_title))
            setSubtitle(getString(R.string.onboarding_appropriateness_deposit_question))

            analyticsManager.setScreenListener(ProductTagTapEvent())
        }
        progressStepHandler.setupProgressToolbar(
            viewBinding.toolbar,
            ProgressStep.FINANCIAL_KNOWLEDGE,
            40
        )

    }

    override fun onStart() {
        super.onStart()
        // The buttons are re-enabled on every start, so after returning from the warning or the
        // next screen the user can answer again.
        viewBinder.setAreButtonsEnabled(true)
    }

    companion object {

        /**
         * The activity is passed in explicitly, and all state is read through it.
         */
        private fun startNextActivity(
            activity: DepositQuestionActivity
        ) {
            // The answer counts as yes only when it contains the confirmation text. A null answer
            // or the denied text gives false.
            val answerTwoSelected =
                activity.viewBinder.getAnswer()?.contains(activity.getString(R.string.onboarding_appropriateness_deposit_confirmation)) == true
            // Only these two fields change; every other answer from earlier screens is kept as
            // passed in.
            val appropriatenessDetails = activity.appropriatenessDetails.copy(
                understandsLosingFunds = answerTwoSelected,
                hasAcceptedRiskWarning = activity.understandsDepositRisk
            )

            // The risk warning is shown until it has been accepted when either risk was not understood
            val action = if ((appropriatenessDetails.understandsLosingFunds == false ||
                    appropriatenessDetails.understandsBalanceChanges == false) &&
                activity.understandsDepositRisk != true
            ) {
                {
                    activity.riskWarningLauncher.launch(RiskWarningActivity.createIntent(activity))
                }
            } else {
                // Without a StepResult received yet, navigation waits until it arrives.
                activity.isAwaitingStepDescription = activity.stepDescription == null
                val stepDescription = activity.stepDescription ?: return
                {
                    // The values captured now are used when the lambda runs after the delay, not
                    // the state at that later moment.
                    val financialDetails = FinancialDetails(
                        investedInShares = appropriatenessDetails.investedBefore,
                        understandsBalanceChanges = appropriatenessDetails.understandsBalanceChanges,
                        understandsLosingFunds = appropriatenessDetails.understandsLosingFunds,
                        acceptsRisk = appropriatenessDetails.hasAcceptedRiskWarning
                    )
                    val intent = Intent(activity, NetWorthActivity::class.java)
                    intent.putExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", stepDescription.config)
                    intent.putExtra("EXTRA_FINANCIAL_DETAILS", financialDetails)
                    activity.startActivity(intent)
                }
            }
            val startActivityJob = activity.lifecycleScope.launch {
                // The launch waits 500 ms. Because the job runs in lifecycleScope, it is cancelled
                // if the activity is destroyed first.
                delay(500)
                action()
            }

            activity.jobIdlingResource.track(startActivityJob)
        }
    }
}
