/*
 * Runs the onboarding step that asks whether the user has invested before, as a yes/no question
 * with a step progress indicator and a progress toolbar. Either button disables both buttons and
 * animates the chosen answer text. When the animation ends, the callback checks whether the stored
 * answer contains the confirmation text. If it does, the next question opens after a short delay
 * with the result passed along. If it does not, a StartInvestingFragment bottom sheet opens, and
 * its continue result goes to a SavingsPlanResultListener. `viewBinder` and `viewBinding` must be
 * set in onCreate before any click, because the lazy animator captures both.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.events.OnboardingTaxNumberAnswerEvent
import app.analytics.events.PortfolioPerformanceToggleEvent
import app.databinding.OnboardingStepBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanResultListener
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.AppropriatenessDetails
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.balance.BalanceQuestionActivity
import onboarding.state.OnboardingStepState
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import onboarding.state.ReminderSetupAnimator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class PreviousInvestmentsQuestionActivity : BaseActivity(14) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    private lateinit var viewBinder: OnboardingStepState
    private lateinit var viewBinding: OnboardingStepBinding

    private val onboardingStep = OnboardingStep.PROP_TEST

    /**
     * Lazy, so it is built on the first button click, after onCreate has set both lateinit fields.
     * Building it earlier would throw. The callback runs when the answer animation ends and
     * chooses between going forward and showing the bottom sheet.
     */
    private val questionAnimation by lazy {
        ReminderSetupAnimator(this, viewBinder, viewBinding) {
            // Continue directly if the user confirmed previous investments
            if (viewBinder.getAnswer().contains(getString(R.string.onboarding_appropriateness_previous_investments_confirmation))) {
                startNextActivity(this)
            } else {
                showPreviousInvestmentsFragment()
            }
        }
    }

    /**
     * Plays the reverse of the enter transition set in onCreate, so leaving the screen slides the
     * other way.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The click handlers are passed as function references, so the buttons call back into this
        // activity.
        viewBinder = OnboardingStepState(
            ::onYesButtonClick,
            ::onNoButtonClick,
            false
        )
        // The active step comes from the enum ordinal of PROP_TEST, so reordering OnboardingStep
        // moves this screen's position in the indicator.
        OnboardingProgressObservable().apply {
            setActiveSteps(onboardingStep.ordinal)
        }.also(viewBinder::setStepProgress)
        // `viewBinder` has to exist before this point because it is attached as the layout's view
        // model here.
        viewBinding = setDataBindingContentView(R.layout.activity_question) {
            setViewModel(viewBinder)
        }
        setSystemBarsStyle(viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinder.setTitle(getString(R.string.onboarding_appropriateness_balance_title))
        viewBinder.setSubtitle(getString(R.string.onboarding_appropriateness_previous_investments_question))

        val event = PortfolioPerformanceToggleEvent()
        analyticsManager.setScreenListener(event)
        // Sets up the toolbar for the FINANCIAL_KNOWLEDGE stage with the value 20.
        progressStepHandler.setupProgressToolbar(
            viewBinding.toolbar,
            ProgressStep.FINANCIAL_KNOWLEDGE,
            20
        )
    }

    override fun onStart() {
        super.onStart()
        // An answer disables the buttons, so they are turned back on every time the screen becomes
        // visible again, such as when returning from the next screen.
        viewBinder.setAreButtonsEnabled(true)
    }

    // ---------------
    // Listeners
    // ---------------

    private fun onYesButtonClick() {
        // Disabling the buttons first stops a second tap from starting another animation and,
        // through it, a second navigation or sheet.
        viewBinder.setAreButtonsEnabled(false)
        // This confirmation string is the same one the animator callback and startNextActivity
        // look for in the answer. The three uses must stay on one resource.
        questionAnimation.animateVisibility(getString(R.string.onboarding_appropriateness_previous_investments_confirmation), true)
        OnboardingTaxNumberAnswerEvent(1, true)
    }

    private fun onNoButtonClick() {
        viewBinder.setAreButtonsEnabled(false)
        // The callback branches on a substring check. If the denied text ever contained the
        // confirmation text, choosing "no" would go straight to the next question.
        questionAnimation.animateVisibility(getString(R.string.onboarding_appropriateness_previous_investments_denied), true)
        OnboardingTaxNumberAnswerEvent(1, false)
    }

    private fun showPreviousInvestmentsFragment() {
        // The same tag is used for the duplicate check and for show(), so a sheet that is already
        // open is not added twice.
        val tag = "START_INVESTING"
        // check that you don't add already added fragment again
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            // Enabled again, so the answer can be changed once the sheet is closed.
            viewBinder.setAreButtonsEnabled(true)
            // initialise the bottom sheet fragment
            val bottomSheet = StartInvestingFragment()

            // setting up the listener
            supportFragmentManager.setFragmentResultListener(
                "REQUEST_ON_CONTINUE",
                this,
                SavingsPlanResultListener(this, bottomSheet, 2)
            )

            // showing the fragment
            bottomSheet.show(supportFragmentManager, tag)
        }
    }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, PreviousInvestmentsQuestionActivity::class.java)

        /**
         * Reads the answer when called and turns it into a boolean. For example, an answer that
         * contains the confirmation text gives `true`.
         */
        fun startNextActivity(activity: PreviousInvestmentsQuestionActivity) {
            val withPreviousInvestments = activity.viewBinder.getAnswer()
                .contains(activity.getString(R.string.onboarding_appropriateness_previous_investments_confirmation))

            // Waits 500 ms in a coroutine before opening the balance question.
            activity.launch {
                delay(500L)

                val details = AppropriatenessDetails(withPreviousInvestments)
                val intent = Intent(activity, BalanceQuestionActivity::class.java)
                // The next screen must read the details under this exact key. This activity is not
                // finished, so going back returns here and onStart re-enables the buttons.
                intent.putExtra("APPROPRIATENESS_DETAILS", details)
                activity.startActivity(intent)
            }
        }
    }
}
