/*
 * Shows a yes/no question about balance changes and passes the answer on to
 * DepositQuestionActivity. The incoming AppropriatenessDetails are read lazily from the intent.
 * Each button handler disables both buttons, animates the chosen answer and logs an analytics
 * event. When the animator finishes, its callback turns the shown answer into a boolean, waits,
 * and starts the next screen with updated details. The buttons are enabled again in onStart, so
 * the user can answer again after coming back. viewBinder is created in onCreate before
 * questionAnimation is first read, because the lazy animator captures it.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.balance

import android.content.Intent
import android.os.Bundle
import androidx.core.os.BuildCompat
import app.analytics.events.OnboardingTaxNumberAnswerEvent
import app.analytics.events.OrderAbandonedEvent
import app.databinding.OnboardingStepBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.AppropriatenessDetails
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.deposit.DepositQuestionActivity
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.state.OnboardingStepState
import onboarding.state.ReminderSetupAnimator
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class BalanceQuestionActivity : BaseActivity(12) {

    private val onboardingStep = OnboardingStep.PROP_TEST
    @Inject
    lateinit var progressStepHandler: ProgressStepHandler
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * This is evaluated only on first access, which happens inside the animator callback, so a
     * missing or wrongly typed extra fails at that point and not in onCreate.
     */
    private val appropriatenessDetails: AppropriatenessDetails by lazy {
        val intent = intent
        // The typed getSerializableExtra is only available from API 33
        val serializable = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra(APPROPRIATENESS_DETAILS, AppropriatenessDetails::class.java)
        } else {
            intent.getSerializableExtra(APPROPRIATENESS_DETAILS) as? AppropriatenessDetails
        }
        // A null result throws IllegalArgumentException with this message.
        requireNotNull(serializable) {
            "Expected $APPROPRIATENESS_DETAILS to have non-null ${AppropriatenessDetails::class.simpleName}"
        }
    }

    private lateinit var viewBinding: OnboardingStepBinding
    private lateinit var viewBinder: OnboardingStepState
    private val questionAnimation: ReminderSetupAnimator by lazy {
        ReminderSetupAnimator(this, viewBinder, viewBinding) {
            // The answer is compared with the confirmation string. The denied answer, or any other
            // text, gives false.
            val understandsBalanceChanges =
                viewBinder.getAnswer() == getString(R.string.onboarding_appropriateness_balance_confirmation)
            // The launched job waits 500 ms before navigating and is passed to
            // jobIdlingResource.track.
            launch {
                delay(500)
                val intent = Intent(this@BalanceQuestionActivity, DepositQuestionActivity::class.java)
                // copy keeps every other field of the incoming details and changes only
                // understandsBalanceChanges, so earlier answers carry through to the next screen.
                intent.putExtra(
                    APPROPRIATENESS_DETAILS,
                    appropriatenessDetails.copy(understandsBalanceChanges = understandsBalanceChanges)
                )
                startActivity(intent)
            }.also { jobIdlingResource.track(it) }
        }
    }

    /**
     * Plays the reverse of the transition set in onCreate, so leaving slides the opposite way.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // The first lambda handles confirmation and the second handles denial. Each disables the
        // buttons first, so a second tap during the animation cannot queue another navigation.
        viewBinder = OnboardingStepState(
            {
                viewBinder.setAreButtonsEnabled(false)
                val answer1 = getString(R.string.onboarding_appropriateness_balance_confirmation)
                questionAnimation.animateVisibility(answer1, true)
                // The event carries 2 and whether the user confirmed, so the two handlers log
                // different values.
                analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(2, true))
            },
            {
                viewBinder.setAreButtonsEnabled(false)
                val answer2 = getString(R.string.onboarding_appropriateness_balance_denied)
                questionAnimation.animateVisibility(answer2, true)
                analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(2, false))
            },
            false
        ).also {
            val stepProgress = OnboardingProgressObservable()
            // The ordinal of PROP_TEST is passed to setActiveSteps.
            stepProgress.setActiveSteps(onboardingStep.ordinal)
            it.setStepProgress(stepProgress)
        }
        // The binding receives viewBinder as its viewModel, so viewBinder must already be assigned
        // here.
        viewBinding = setDataBindingContentView<OnboardingStepBinding>(R.layout.activity_question) {
            viewModel = viewBinder
        }
        setSystemBarsStyle(viewBinding.root, true)

        setSupportActionBar(this.viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinder.setTitle(getString(R.string.onboarding_appropriateness_balance_title))
        viewBinder.setSubtitle(getString(R.string.onboarding_appropriateness_balance_question))
        analyticsManager.setScreenListener(OrderAbandonedEvent())
        progressStepHandler.setupProgressToolbar(
            viewBinding.toolbar,
            ProgressStep.FINANCIAL_KNOWLEDGE,
            30
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs on first display and again when returning from the next screen, undoing the
        // disable done by the button handlers.
        viewBinder.setAreButtonsEnabled(true)
    }

    companion object {
        private const val APPROPRIATENESS_DETAILS = "APPROPRIATENESS_DETAILS"
    }
}
