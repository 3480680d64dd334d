/*
 * Asks one yes/no appropriateness question about the user's balance and passes the answer on to
 * the next question screen. Both buttons disable themselves, start a QuestionAnimation with the
 * chosen answer text and log an analytics event. The animation calls back into startNextActivity,
 * which compares viewBinder.answer with the confirmation string. After a delay it launches
 * DepositQuestionActivity with a copy of the details carrying balanceConfirmed. onStart re-enables
 * the buttons, so coming back to this screen allows a new answer.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.deposit.DepositQuestionActivity
import screen.OnboardingScreen
import databinding.QuestionBinding
import question.QuestionAnimation
import question.ViewBinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.AppropriatenessDetails
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

@OnboardingScreen
class BalanceQuestionActivity : StocksActivity() {

    /**
     * Its ordinal sets how many steps the progress bar marks as active in onCreate.
     */
    val onboardingStep = OnboardingStep.PROP_TEST

    companion object {
        private const val APPROPRIATENESS_DETAILS = "APPROPRIATENESS_DETAILS"

        fun newIntent(context: Context, appropriatenessDetails: AppropriatenessDetails): Intent {
            val intent = Intent(context, BalanceQuestionActivity::class.java)
            intent.putExtra(APPROPRIATENESS_DETAILS, appropriatenessDetails)
            return intent
        }
    }

    /**
     * Must be set before onCreate runs, since onCreate sends an event through it and reading an
     * unset lateinit throws.
     */
    lateinit var analyticsManager: AnalyticsManager

    lateinit var viewBinding: QuestionBinding

    lateinit var viewBinder: ViewBinder

    private val appropriatenessDetailsLazy = lazy { intent.getSerializableExtra(APPROPRIATENESS_DETAILS) as AppropriatenessDetails }
    private val appropriatenessDetails by appropriatenessDetailsLazy

    /**
     * Lazy because it captures viewBinder and viewBinding, which exist only after onCreate; it is
     * first touched on a button click.
     */
    private val questionAnimationLazy = lazy {
        QuestionAnimation(
            context = this,
            viewBinder = viewBinder,
            viewBinding = viewBinding,
            nextActivityStart = { startNextActivity() }
        )
    }
    private val questionAnimation by questionAnimationLazy

    /**
     * Disabling the buttons first stops a second tap from starting another animation and another
     * navigation; onStart turns them back on.
     */
    fun onNoButtonClick() {
        viewBinder.areButtonsEnabled = false
        val answer = getString(R.string.onboarding_appropriateness_balance_denied)
        questionAnimation.animate(true, answer)
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(2, false))
    }

    fun onYesButtonClick() {
        viewBinder.areButtonsEnabled = false
        val answer = getString(R.string.onboarding_appropriateness_balance_confirmation)
        questionAnimation.animate(true, answer)
        analyticsManager.sendEvent(AnalyticsEvents.AnsweredEvent(2, true))
    }

    /**
     * The answer is recovered by comparing strings, so the confirmation resource used in
     * onYesButtonClick and here must match. Example: after Yes, answer equals the confirmation
     * text, so balanceIsConfirmed is true, and after 500 ms DepositQuestionActivity opens with
     * balanceConfirmed = true.
     */
    private fun startNextActivity(delay: Long = 500L) {
        val balanceIsConfirmed =
            viewBinder.answer == getString(R.string.onboarding_appropriateness_balance_confirmation)
        // Tracking the launched job ties the delayed navigation to the idling resource, so tests
        // can wait until it completes.
        jobIdlingResource.track(
            launch {
                delay(delay)
                startActivity(
                    DepositQuestionActivity.newIntent(
                        context = this@BalanceQuestionActivity,
                        appropriatenessDetails = appropriatenessDetails.copy(balanceConfirmed = balanceIsConfirmed)
                    )
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides in from the right; finish plays the opposite pair of animations.
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // Must be created before the data binding below and before any access to
        // questionAnimation, which captures it.
        viewBinder = ViewBinder(
            onYesButtonClick = ::onYesButtonClick,
            onNoButtonClick = ::onNoButtonClick
        )
        val stepProgress = StepProgress().apply { activeSteps = onboardingStep.ordinal }
        viewBinder.stepProgress = stepProgress
        viewBinding =
            setDataBindingContentView<QuestionBinding>(R.layout.activity_question) {
                setViewBinder(this@BalanceQuestionActivity.viewBinder)
            }
        val container = viewBinding.root
        setSystemBarsStyle(container)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinder.title = getString(R.string.onboarding_appropriateness_balance_title)
        viewBinder.subtitle = getString(R.string.onboarding_appropriateness_balance_question)
        analyticsManager.sendEvent(AnalyticsEvents.ScreenViewedEvent())
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    /**
     * Runs each time the screen becomes visible again, for example after returning from
     * DepositQuestionActivity, because the click handlers leave the buttons disabled.
     */
    override fun onStart() {
        super.onStart()
        viewBinder.areButtonsEnabled = true
    }
}
