/*
 * Shows one onboarding yes/no question about earlier investing, sends analytics for viewing and
 * answering, then opens the balance question. A click locks the buttons and runs QuestionAnimation
 * with a response text. Its finish callback picks the path: a matching confirmation goes straight
 * on, anything else shows StartInvestingDialog, whose fragment result also leads on.
 * analyticsManager must be assigned before onCreate.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.investing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.balance.BalanceQuestionActivity
import annotations.OnboardingScreen
import databinding.QuestionBinding
import question.QuestionAnimation
import question.ViewBinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import args.BalanceQuestionArgs
import dialog.StartInvestingDialog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

@OnboardingScreen
class PreviousInvestmentsQuestionActivity : StocksActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras, since this screen reads no arguments.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, PreviousInvestmentsQuestionActivity::class.java)
    }

    /**
     * Never assigned in this class, yet onCreate already sends an event through it.
     */
    lateinit var analyticsManager: AnalyticsManager

    override val onboardingStep = OnboardingStep.PROP_TEST

    /**
     * Lazy because viewBinder and viewBinding are lateinit and only set in onCreate, before any
     * click can reach this.
     */
    private val questionAnimation by lazy {
        QuestionAnimation(this, viewBinder, viewBinding) { onQuestionAnimationFinished() }
    }

    lateinit var viewBinder: ViewBinder
    lateinit var viewBinding: QuestionBinding

    override fun finish() {
        super.finish()
        // Reverses the entry transition set in onCreate, so the screen slides back out the way it
        // came in.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder = ViewBinder(::onYesButtonClick, ::onNoButtonClick).apply {
            // The progress bar marks active steps up to the ordinal of PROP_TEST.
            setStepProgress(StepProgress().apply { setActiveSteps(onboardingStep.ordinal) })
        }
        viewBinding = setDataBindingContentView(R.layout.activity_question) {
            this.viewBinder = this@PreviousInvestmentsQuestionActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinder.setTitle(getString(R.string.onboarding_appropriateness_balance_title))
        viewBinder.setSubtitle(getString(R.string.onboarding_appropriateness_previous_investments_question))
        analyticsManager.sendEvent(AnalyticsEvents.ViewedEvent())
    }

    override fun onStart() {
        super.onStart()
        // Re-enabled on every start, so returning from the next screen lets the user answer again;
        // clicks lock them to block a second answer mid-animation.
        viewBinder.areButtonsEnabled = true
    }

    private fun onYesButtonClick() {
        viewBinder.areButtonsEnabled = false
        questionAnimation.animate(true, getString(R.string.onboarding_appropriateness_previous_investments_confirmation))
        // Question number 1, answered yes.
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(1, true))
    }

    private fun onNoButtonClick() {
        viewBinder.areButtonsEnabled = false
        questionAnimation.animate(true, getString(R.string.onboarding_appropriateness_previous_investments_denied))
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(1, false))
    }

    private fun onQuestionAnimationFinished() {
        // The path depends on the text in viewBinder.answer, not on which button was pressed.
        val userSaidYes = (
                viewBinder.answer ==
                        getString(R.string.onboarding_appropriateness_previous_investments_confirmation)
                )
        // The dialog branch runs only when no fragment tagged START_INVESTING exists, so a second
        // finish or a recreated activity does not stack another dialog.
        if (userSaidYes) {
            startNextActivity()
        } else if (supportFragmentManager.findFragmentByTag("START_INVESTING") == null) {
            // Enabled again, so the answer can be changed once the dialog is closed.
            viewBinder.areButtonsEnabled = true
            val startInvestingDialog =
                fragmentFactory.instantiate(classLoader, StartInvestingDialog::class.java.name) as StartInvestingDialog

            // Continue once the dialog reports a result
            supportFragmentManager.setFragmentResultListener("REQUEST_ON_CONTINUE", this) { _, bundle ->
                (bundle.get("DIALOG_BUNDLE_KEY") as? String)?.let {
                    // Reached only when the result bundle holds a String under DIALOG_BUNDLE_KEY;
                    // any such value continues, while other results are ignored.
                    viewBinder.areButtonsEnabled = false
                    startInvestingDialog.dismissAllowingStateLoss()
                    startNextActivity()
                }
            }
            // This tag is the one the lookup above checks.
            startInvestingDialog.show(supportFragmentManager, "START_INVESTING")
        }
    }

    private fun startNextActivity(context: Context = this, delay: Long = 500L) {
        // Recomputed from the answer text, so the dialog path passes false to the next screen.
        val withTradingExperience = viewBinder.answer ==
                getString(R.string.onboarding_appropriateness_previous_investments_confirmation)
        launch {
            // Waits 500 ms by default before opening the next screen.
            delay(delay)
            startActivity(BalanceQuestionActivity.newIntent(context, BalanceQuestionArgs(withTradingExperience)))
        }
    }
}
