/*
 * Asks the company-owner onboarding question as a yes/no choice and logs the answer to analytics.
 * It then plays an answer animation whose completion callback either opens a sector picker (Yes)
 * or finalizes the financial details step (No). Finalizing copies the FinancialDetails passed in
 * the intent, adds the chosen sector, and processes it twice, first in progress and then
 * finalized. The returned step description goes to a checkpoint screen, or straight to the
 * coordinator when no checkpoint intent is produced. An HttpError offers a retry that reruns the
 * failed stage with the same inputs.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.analytics.events.OnboardingRiskTestQuestion5
import app.analytics.events.OnboardingTaxNumberAnswerEvent
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import app.databinding.OnboardingStepBinding
import app.onboarding.FinancialDetailsStep
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.state.OnboardingStepState
import onboarding.state.ReminderSetupAnimator
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
internal class CompanyOwnerActivity : BaseActivity(16) {

    /**
     * Its ordinal sets the active steps of the progress observable built in onCreate.
     */
    private val onboardingStep: OnboardingStep = OnboardingStep.PROP_TEST

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    @Inject
    lateinit var checkpointHandler: OnboardingCheckpointNavigator

    @Inject
    lateinit var stepModel: FinancialDetailsStep

    /**
     * Both are assigned in onCreate, and questionAnimation captures them when first built, so the
     * animator must not be touched before onCreate runs.
     */
    private lateinit var viewBinder: OnboardingStepState
    private lateinit var viewBinding: OnboardingStepBinding

    /**
     * Read lazily on first use, which is only when sector selection starts. A missing extra throws
     * from requireNotNull. On API 33 and later the typed lookup accepts any Serializable, so a
     * value of the wrong type fails at the final cast instead. On older versions a wrong type
     * turns into null through the safe cast.
     */
    private val financialDetailsConfig by lazy {
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", Serializable::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG") as? FinancialDetailsConfig
        }
        requireNotNull(serializable) {
            "Expected EXTRA_FINANCIAL_DETAILS_CONFIG to have non-null ${FinancialDetailsConfig::class.simpleName}"
        } as FinancialDetailsConfig
    }

    /**
     * Read lazily in finalizeStep. Each attempt copies this value instead of changing it, so a
     * retry starts again from the same intent data.
     */
    private val financialDetails by lazy {
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS", Serializable::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS") as? FinancialDetails
        }
        requireNotNull(serializable) {
            "Expected EXTRA_FINANCIAL_DETAILS to have non-null ${FinancialDetails::class.simpleName}"
        } as FinancialDetails
    }

    /**
     * Lazy so that it is created only after onCreate has set viewBinder and viewBinding. Its
     * callback is what moves the screen on to the next step.
     */
    private val questionAnimation by lazy {
        ReminderSetupAnimator(
            this,
            viewBinder,
            viewBinding,
            { onQuestionAnimationFinished() }
        )
    }

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val sectorSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The chosen sector comes back as its option id; leaving the selection changes nothing.
            if (result.resultCode == RESULT_OK) {
                finalizeStep(result.data?.getStringExtra("EXTRA_COMPANY_SECTOR"))
            }
        }

    override fun finish() {
        super.finish()
        // The exit transition mirrors the entry transition set in onCreate.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The two answer callbacks are wired here. Each one disables the buttons before its
        // animation starts.
        viewBinder = OnboardingStepState(
            ::onYesButtonClick,
            ::onNoButtonClick,
            true
        ).apply {
            val stepProgress = OnboardingProgressObservable().apply { setActiveSteps(onboardingStep.ordinal) }
            setStepProgress(stepProgress)
        }

        viewBinding = setDataBindingContentView(R.layout.activity_question) {
            viewModel = viewBinder
        }

        setSystemBarsStyle(viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinder.setTitle(getString(R.string.onboarding_risk_company_owner_title))
        viewBinder.setSubtitle(getString(R.string.onboarding_risk_company_owner_subtitle))
        analyticsManager.setScreenListener(OnboardingRiskTestQuestion5())
        progressStepHandler.setupProgressToolbar(viewBinding.toolbar, ProgressStep.FINANCIAL_KNOWLEDGE, 80)
    }

    /**
     * Buttons are enabled again whenever the activity becomes visible. This lets the user answer
     * again after coming back, for example from the sector picker without choosing a sector.
     */
    override fun onStart() {
        super.onStart()
        viewBinder.setAreButtonsEnabled(true)
    }

    private fun onYesButtonClick() {
        // Disabling the buttons stops a second tap from starting another animation while the first
        // is still running.
        viewBinder.setAreButtonsEnabled(false)
        questionAnimation.animateVisibility(getString(R.string.onboarding_risk_company_owner_positive_answer), true)
        // Question number 5 with the chosen answer. The No handler sends the same event with
        // false.
        analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(5, true))
    }

    private fun onNoButtonClick() {
        viewBinder.setAreButtonsEnabled(false)
        val target = getString(R.string.onboarding_risk_company_owner_negative_answer)
        // The flag is true unless the negative answer is already the one shown, for example when
        // No is tapped again after returning. Yes always passes true.
        questionAnimation.animateVisibility(target, viewBinder.getAnswer() != target)
        analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(5, false))
    }

    private fun onQuestionAnimationFinished() {
        // The check is case-sensitive against the positive string. Any other answer, including the
        // negative one, finalizes the step without a sector.
        val action: () -> Unit =
            if (viewBinder.getAnswer().equals(getString(R.string.onboarding_risk_company_owner_positive_answer), ignoreCase = false)) {
                { sectorSelection() }
            } else {
                { finalizeStep() }
            }
        // Short pause so the chosen answer stays visible before moving on
        val job = lifecycleScope.launch {
            delay(500L)
            action()
        }
        jobIdlingResource.track(job)
    }

    private fun sectorSelection() {
        // Only the config is forwarded. The picker sends the sector id back through
        // sectorSelectionLauncher, which calls finalizeStep.
        val intent = Intent(this, CompanySectorSelectionActivity::class.java).apply {
            putExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", financialDetailsConfig)
        }
        sectorSelectionLauncher.launch(intent)
    }

    /**
     * companySector is null for a No answer, and that null is written into ownerDirectorSector.
     */
    private fun finalizeStep(companySector: String? = null) {
        val job = lifecycleScope.launch {
            try {
                val inProgressModel = financialDetails.copy(ownerDirectorSector = companySector)
                // The result of this first call is ignored. Only the second call, with finalized
                // set to true, supplies the next step's description.
                stepModel.process(inProgressModel)
                val finalizedModel = inProgressModel.copy(finalized = true)
                val stepConfig = stepModel.process(finalizedModel)
                showCheckpointAndGoToNextStep(stepConfig)
            } catch (e: HttpError) {
                // Retry starts a fresh finalizeStep with the same sector, which repeats both
                // process calls. Any other alert result leaves the user on this screen.
                if (showAlert(e, AlertStyle.Retry) == AlertResult.ACTION) finalizeStep(companySector)
            }
        }
        jobIdlingResource.track(job)
    }

    companion object {
        /**
         * Declared as an extension on the activity, so it can reach the injected fields and
         * lifecycleScope from the companion.
         */
        private fun CompanyOwnerActivity.showCheckpointAndGoToNextStep(stepConfig: StepDescription<*, *>) {
            // The three progress steps are all marked complete. A null intent falls through to
            // navigating directly with the coordinator inside a coroutine.
            checkpointHandler.createContinueIntent(
                navIconRes = R.drawable.ic_back_arrow,
                titleRes = R.string.onboarding_checkpoint_questions_complete_title,
                currentStatus = listOf(
                    OnboardingCheckpointViewState(ProgressStep.PERSONAL_DETAILS, ProgressStepStatus.COMPLETE),
                    OnboardingCheckpointViewState(ProgressStep.PROOF_OF_ID, ProgressStepStatus.COMPLETE),
                    OnboardingCheckpointViewState(ProgressStep.FINANCIAL_KNOWLEDGE, ProgressStepStatus.COMPLETE)
                ),
                nextStepDescription = stepConfig,
            )?.let { startActivity(it) } ?: lifecycleScope.launch {
                try {
                    onboardingCoordinator.navigateTo(stepConfig, this@showCheckpointAndGoToNextStep, "")
                } catch (e: HttpError) {
                    // Retry runs the whole function again, so the checkpoint intent is requested
                    // once more before falling back to the coordinator.
                    if (showAlert(e, AlertStyle.Retry) == AlertResult.ACTION) showCheckpointAndGoToNextStep(stepConfig)
                }
            }
            // Sent right after starting the checkpoint activity or launching the coroutine. It
            // does not wait for the coordinator's navigation to complete.
            sendFinishOnboardingBroadcast()
        }
    }
}
