/*
 * Shows the net-worth choices from the onboarding config and, after a tap, opens the
 * source-of-funds step with a copy of FinancialDetails that carries the chosen option id. The
 * config and details come in as Intent extras that newIntent writes and the lazy properties read.
 * A tap marks the row, redraws every row, and then waits 300 ms in a lifecycleScope coroutine
 * before starting the next screen. The isNavigating flag drops further taps during that wait, so
 * one selection leads to one navigation. Leaving the screen runs the reverse slide animation
 * through finish.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.networth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep2
import com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.sourceoffunds.SourceOfFundsActivity
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import annotations.OnboardingScreen
import databinding.GenericRiskAssessmentBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import app.money.format.MoneyFormatter as NumberFormats
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.riskassessment.NetWorthAdapter
import viewbinders.RiskAssessmentViewBinder
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject

@OnboardingScreen
class NetWorthActivity : StocksActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var numberFormats: NumberFormats

    private lateinit var viewBinder: RiskAssessmentViewBinder
    private lateinit var viewBinding: GenericRiskAssessmentBinding

    /**
     * Created on first use, so numberFormats must already be injected by then, because reading an
     * unset lateinit throws.
     */
    private val adapter by lazy { NetWorthAdapter(this, numberFormats, ::onTopicOptionClick) }
    /**
     * A missing or wrong-typed extra makes this cast throw on first access, so the screen must be
     * started through newIntent.
     */
    private val financialDetailsConfig: FinancialDetailsConfig by lazy {
        intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as FinancialDetailsConfig
    }
    private val financialDetails: FinancialDetails by lazy {
        intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS) as FinancialDetails
    }

    /**
     * True from the first accepted tap until the delayed navigation runs, and taps in that window
     * are ignored. If the activity is destroyed during the delay, lifecycleScope cancels the
     * coroutine and the flag is never reset.
     */
    private var isNavigating = false

    /**
     * The exit animation is set after super.finish so the pair of slides runs as this screen
     * closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    /**
     * Its ordinal becomes the number of active steps in the progress widget.
     */
    override val onboardingStep = OnboardingStep2.PROP_TEST

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = RiskAssessmentViewBinder()
            .apply {
                stepProgress = StepProgress().also { it.activeSteps = onboardingStep.ordinal }
                adapter = this@NetWorthActivity.adapter
                title = getString(R.string.onboarding_risk_net_worth_title)
                description = getString(R.string.onboarding_risk_net_worth_description)
            }
        viewBinding =
            setDataBindingContentView(R.layout.activity_generic_risk_assessment) {
                viewBinder = this@NetWorthActivity.viewBinder
            }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        // Rows start with no option marked, and a null option list in the config gives an empty
        // list.
        adapter.addNetWorthValues(
            financialDetailsConfig.topicOptions.netWorth?.map { StocksTopicOption(it) } ?: listOf()
        )

        analyticsManager.sendEvent(AnalyticsEvents.NetWorthViewed())
    }

    /**
     * A tap accepted during the 300 ms wait would mark a second row and launch a second screen,
     * which the isNavigating check prevents.
     */
    private fun onTopicOptionClick(topicOption: StocksTopicOption) {
        if (isNavigating.not()) {
            adapter.setCheckedItem(topicOption)
            adapter.notifyItemRangeChanged(0, adapter.itemCount) // redraw every row with its checked state

            // The flag is set before the coroutine starts, so a tap that arrives before the delay
            // begins is already blocked.
            isNavigating = true
            lifecycleScope.launch {
                // The wait keeps the newly marked row visible before the next screen slides in.
                delay(300)
                // The flag is cleared before startActivity, so taps work again when the user comes
                // back to this screen.
                isNavigating = false
                // Only the copy gets netWorth set, so the FinancialDetails read from the Intent
                // stays as it arrived.
                startActivity(
                    SourceOfFundsActivity.newIntent(
                        this@NetWorthActivity,
                        financialDetailsConfig,
                        financialDetails.copy(netWorth = topicOption.topicOption.id)
                    )
                )
            }.also {
                jobIdlingResource.track(it)
            }
        }
    }

    companion object {
        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"
        const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"

        /**
         * The extra keys written here are the same ones the lazy properties read back.
         */
        fun newIntent(context: Context,
                      financialStepConfig: FinancialDetailsConfig,
                      financialDetails: FinancialDetails): Intent = Intent(context, NetWorthActivity::class.java).apply {
            putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialStepConfig)
            putExtra(EXTRA_FINANCIAL_DETAILS, financialDetails)
        }
    }
}
