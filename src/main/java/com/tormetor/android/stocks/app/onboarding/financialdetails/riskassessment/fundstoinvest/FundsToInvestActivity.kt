/*
 * Shows the expected-invested-funds choices from the onboarding config and moves to the
 * company-owner step once one is tapped. The config and the partly filled FinancialDetails arrive
 * as Intent extras, which newIntent writes and the lazy properties read, so the screen must be
 * started through newIntent. The chosen option is kept in selectedTopic, which is saved and
 * restored across recreation, and populateItems rebuilds the adapter rows from the config so that
 * only the row matching that option is flagged. A tap updates the rows first and then starts the
 * next screen with a copy of FinancialDetails that carries the chosen option id.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.fundstoinvest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evernote.android.state.State
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.onboarding.domain.step.financialDetails.TopicOption
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep2
import com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.companyowner.CompanyOwnerActivity
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import annotations.OnboardingScreen
import databinding.GenericRiskAssessmentBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import app.money.format.MoneyFormatter as NumberFormats
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestAdapter
import viewbinders.RiskAssessmentViewBinder
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject

@OnboardingScreen
class FundsToInvestActivity : StocksActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var numberFormats: NumberFormats

    /**
     * Restored by the state saver after recreation, so it can be non-null when onCreate runs even
     * though no tap has happened yet on this instance.
     */
    @State
    var selectedTopic: TopicOption? = null

    private lateinit var viewBinder: RiskAssessmentViewBinder
    private lateinit var viewBinding: GenericRiskAssessmentBinding

    /**
     * Built on first use, so numberFormats must already be injected by then, because reading an
     * unset lateinit throws.
     */
    private val adapter by lazy { FundsToInvestAdapter(::onTopicOptionClick, numberFormats) }
    /**
     * A missing or wrong-typed extra makes this cast throw on first access, so the extras must be
     * present before onCreate reads the config.
     */
    private val financialDetailsConfig: FinancialDetailsConfig by lazy {
        intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as FinancialDetailsConfig
    }
    private val financialDetails: FinancialDetails by lazy {
        intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS) as FinancialDetails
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
                adapter = this@FundsToInvestActivity.adapter
                title = getString(R.string.onboarding_risk_planned_investment_amount_title)
            }
        viewBinding =
            setDataBindingContentView(R.layout.activity_generic_risk_assessment) {
                viewBinder = this@FundsToInvestActivity.viewBinder
            }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        // Called with no argument, so it reuses selectedTopic and a restored selection is shown
        // flagged again after recreation.
        populateItems()
        analyticsManager.sendEvent(AnalyticsEvents.FundsToInvestViewed())
    }

    /**
     * Flags the tapped row and then navigates at once, with no delay and no guard against repeated
     * taps.
     */
    private fun onTopicOptionClick(topicOption: StocksTopicOption) {
        populateItems(topicOption.topicOption)
        // Only the copy gets expectedInvestedFunds set, so the FinancialDetails read from the
        // Intent is unchanged and returning here and choosing again starts from the same base.
        startActivity(
            CompanyOwnerActivity.newIntent(
                this,
                financialDetailsConfig,
                financialDetails.copy(expectedInvestedFunds = topicOption.topicOption.id)
            )
        )
    }

    /**
     * The default argument reads the stored field, so a call with no argument re-renders the
     * current selection.
     */
    private fun populateItems(selectedTopic: TopicOption? = this@FundsToInvestActivity.selectedTopic) {
        // The field is written first so that a later state save keeps the latest choice.
        this@FundsToInvestActivity.selectedTopic = selectedTopic

        adapter.addFundsToInvestValues(
            financialDetailsConfig.topicOptions.expectedInvestedFunds?.map {
                StocksTopicOption(
                    it.copy(
                        isSelected = it.id == selectedTopic?.id,
                    )
                )
            } ?: listOf()
        )
    }

    companion object {
        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"
        const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"

        /**
         * The extra keys written here are the same ones the lazy properties read back.
         */
        fun newIntent(context: Context,
                      financialStepConfig: FinancialDetailsConfig,
                      financialDetails: FinancialDetails): Intent = Intent(context, FundsToInvestActivity::class.java).apply {
            putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialStepConfig)
            putExtra(EXTRA_FINANCIAL_DETAILS, financialDetails)
        }
    }
}
