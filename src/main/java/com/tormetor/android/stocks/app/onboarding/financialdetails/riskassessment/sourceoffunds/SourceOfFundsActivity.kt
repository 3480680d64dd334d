/*
 * Lists the source-of-funds options from the financial details config, records the user's choice
 * and moves on to the funds-to-invest screen. The config and the in-progress FinancialDetails
 * arrive as serializable intent extras set by newIntent, and they are passed on unchanged except
 * for sourceOfFundId. Tapping the commercial real estate option opens a dialog first, and that
 * dialog's continue, other and dismiss callbacks lead back into the same choose and "other" paths.
 * An AtomicBoolean ignores further taps during the short delay between checking an option and
 * starting the next screen.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.sourceoffunds

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestActivity
import com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.sourceoffunds.other.OtherSourceOfFundsActivity
import com.tormetor.android.stocks.domain.model.onboarding.OtherSourceOfFund
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import annotations.OnboardingScreen
import databinding.GenericRiskAssessmentBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget.SourceOfFundsAdapter
import viewbinders.RiskAssessmentViewBinder
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@OnboardingScreen
class SourceOfFundsActivity : StocksActivity() {

    override val onboardingStep: OnboardingStep = OnboardingStep.PROP_TEST

    @Inject lateinit var analyticsManager: AnalyticsManager
    private lateinit var viewBinding: GenericRiskAssessmentBinding

    /**
     * Set in chooseOption and cleared after the delay or when the dialog is dismissed; while it is
     * true, onTopicOptionClick drops taps, so a second choice cannot start a second transition.
     */
    private val isTransitioning = AtomicBoolean(false)

    /**
     * Created lazily so the click method references bind to this instance; onCreate gives this
     * same adapter to the view binder.
     */
    private val adapter by lazy {
        SourceOfFundsAdapter(
            this::onTopicOptionClick,
            this::onOtherOptionClick
        )
    }

    private lateinit var viewBinder: RiskAssessmentViewBinder

    /**
     * Read on first use; if the extra is missing or has another type, this cast throws, so the
     * Activity must be started with the extras newIntent sets.
     */
    private val financialDetailsConfig by lazy {
        intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as FinancialDetailsConfig
    }
    private val financialDetails by lazy { intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS) as FinancialDetails }

    private fun onTopicOptionClick(topicOption: StocksTopicOption) {
        if (isTransitioning.get().not()) {
            if (topicOption.id == "commercial-real-estate") {
                viewBinding.realEstateDialog.showDialog(topicOption)
                analyticsManager.sendEvent(AnalyticsEvents.RealEstateDialogShown())
            } else {
                chooseOption(topicOption)
            }
        }
    }

    /**
     * Refreshing every row, not just the tapped one, also redraws the previously checked row as
     * unchecked.
     */
    private fun chooseOption(topicOption: StocksTopicOption) {
        adapter.setCheckedItem(topicOption)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)

        isTransitioning.set(true)
        // launchWhenResumed suspends the block while the Activity is not resumed. The flag is
        // cleared before navigating, so coming back to this screen allows a new choice.
        lifecycleScope.launchWhenResumed {
            // continue to the next step after a short delay
            delay(ANIMATION_DELAY)

            isTransitioning.set(false)
            finalizeStep(topicOption)
        }
    }

    /**
     * Only sourceOfFundId changes in the copy, and the FinancialDetails read from the intent stays
     * as it was, so choosing again after going back starts from the same values.
     */
    private fun finalizeStep(topicOption: StocksTopicOption) {
        financialDetails
            .copy(sourceOfFundId = topicOption.topicOption.id)
            .let { newFinancialDetails ->
                startActivity(
                    FundsToInvestActivity.newIntent(
                        this,
                        financialDetailsConfig,
                        newFinancialDetails
                    )
                )
            }
    }

    /**
     * Leaves the checked item and isTransitioning untouched; the max length comes from the
     * option's own topicOption.
     */
    private fun onOtherOptionClick(otherSourceOfFund: OtherSourceOfFund) {
        val maxLength = otherSourceOfFund.topicOption.maxLength
        startActivity(OtherSourceOfFundsActivity.newIntent(this, maxLength, financialDetailsConfig, financialDetails))
    }

    /**
     * Unchecks everything and clears the transition flag, so the list accepts taps again after the
     * dialog closes.
     */
    private fun onRealEstateDismiss() {
        analyticsManager.sendEvent(AnalyticsEvents.RealEstateDismiss())
        adapter.setCheckedItem(null)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        isTransitioning.set(false)
    }

    private fun onRealEstateOtherAction() {
        analyticsManager.sendEvent(AnalyticsEvents.RealEstateOther())

        // first() throws if the adapter holds no OtherSourceOfFund item, so this path needs one in
        // the list.
        val otherOption = adapter.items.filterIsInstance<OtherSourceOfFund>().first()
        onOtherOptionClick(otherOption)
    }

    private fun onRealEstateContinueAction(topicOption: StocksTopicOption) {
        analyticsManager.sendEvent(AnalyticsEvents.RealEstateContinue())
        chooseOption(topicOption)
    }

    /**
     * Must run after viewBinding is assigned in onCreate, because it reaches realEstateDialog
     * through it.
     */
    private fun setupRealEstateDialog() {
        viewBinding.realEstateDialog.setupListeners(
            this::onRealEstateDismiss,
            this::onRealEstateContinueAction,
            this::onRealEstateOtherAction
        )
    }

    override fun finish() {
        super.finish()
        // Plays the reverse of the slide used in onCreate when the screen closes.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = RiskAssessmentViewBinder().apply {
            // The progress widget is driven by the ordinal of this screen's onboardingStep value.
            stepProgress = StepProgress().apply { setActiveSteps(onboardingStep.ordinal) }
            adapter = this@SourceOfFundsActivity.adapter
            title = getString(R.string.onboarding_risk_source_of_funds_title)
            description = getString(R.string.onboarding_risk_source_of_funds_description)
        }

        viewBinding = this.setDataBindingContentView(R.layout.activity_generic_risk_assessment) {
            pageModel = viewBinder
        }

        setupRealEstateDialog()

        this.setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null sourceOfFunds list becomes an empty list, so the adapter simply receives no
        // options.
        financialDetailsConfig.topicOptions.sourceOfFunds
            ?.map { StocksTopicOption(it) }
            .orEmpty()
            .also { adapter.addSourceOfFundsValues(it) }

        analyticsManager.sendEvent(AnalyticsEvents.SourceOfFundsViewed())
    }

    companion object {
        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"
        const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"
        /**
         * Milliseconds to wait in chooseOption before finalizeStep runs.
         */
        private const val ANIMATION_DELAY = 300L

        /**
         * Puts both objects into the intent under the keys that the lazy properties above read
         * back.
         */
        fun newIntent(
            context: Context,
            financialStepConfig: FinancialDetailsConfig,
            financialDetails: FinancialDetails
        ): Intent {
            return Intent(context, SourceOfFundsActivity::class.java).apply {
                putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialStepConfig)
                putExtra(EXTRA_FINANCIAL_DETAILS, financialDetails)
            }
        }
    }
}
