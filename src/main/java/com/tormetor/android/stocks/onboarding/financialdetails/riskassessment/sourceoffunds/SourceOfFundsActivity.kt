package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import annotations.ScreenMarker
import app.item.OnboardingStepBindings
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.util.applySystemBarsPadding
import com.tormetor.android.stocks.common.util.setDataBindingContentView
import com.tormetor.android.stocks.common.util.spanned.SpannedProcessor
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestActivity
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other.OtherSourceOfFundsActivity
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget.SourceOfFundsAdapter
import com.tormetor.android.stocks.domain.model.onboarding.OtherSourceOfFund
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import app.databinding.OnboardingStepBinding
import app.analytics.events.OnboardingCommercialEstateInfoClosed
import app.analytics.events.OnboardingCommercialEstateInfoContinueTapped
import app.analytics.events.OnboardingCommercialEstateInfoOpened
import app.analytics.events.OnboardingCommercialEstateInfoOtherTapped
import app.analytics.events.PortfolioWhatsNewListItemClickedEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@ScreenMarker
class SourceOfFundsActivity : BaseActivity(21) {
    private val step = OnboardingStep.PROP_TEST

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var spannedProcessor: SpannedProcessor

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    private lateinit var viewBinding: OnboardingStepBinding

    private lateinit var viewBinder: OnboardingStepBindings

    private val adapter: SourceOfFundsAdapter by lazy {
        SourceOfFundsAdapter(
            clickListener = { item ->
                if (selectionPending.get().not()) {
                    // This option opens an info dialog instead of being chosen directly; the
                    // dialog's continue action calls chooseOption with the same item.
                    if (item.key == "commercial-real-estate") {
                        viewBinding.riskAssessmentView.dialogState.value = item
                        analyticsManager.setScreenListener(OnboardingCommercialEstateInfoOpened())
                    } else {
                        chooseOption(item)
                    }
                }
            },
            otherClickListener = { otherItem ->
                openOtherSourceOfFunds(otherItem)
            }
        )
    }

    // Blocks further option clicks while a selection is being processed
    private val selectionPending = AtomicBoolean(false)

    private val financialDetailsConfig by lazy {
        // From API 33 the typed getter is used. Older versions use the untyped getter with a safe
        // cast, so a wrong type becomes null.
        val config = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, FinancialDetailsConfig::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as? FinancialDetailsConfig
        }
        // Throws IllegalArgumentException on first access if the extra is missing or of another
        // type. onCreate reads this property, so a bad intent fails at startup.
        requireNotNull(config) {
            "Expected EXTRA_FINANCIAL_DETAILS_CONFIG to have non-null ${FinancialDetailsConfig::class.simpleName}"
        }
    }

    private val financialDetails by lazy {
        val details = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS, FinancialDetails::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS) as? FinancialDetails
        }
        requireNotNull(details) {
            "Expected EXTRA_FINANCIAL_DETAILS to have non-null ${FinancialDetails::class.simpleName}"
        }
    }

    /**
     * Marks the option as selected, then moves on after a short pause. Clicks stay blocked from
     * here until the delayed block runs.
     */
    private fun chooseOption(option: StocksTopicOption) {
        adapter.adapterDelegates = option
        // Rebinds every row so the previously highlighted row is cleared as well as the new one
        // drawn.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        selectionPending.set(true)
        // Runs only while resumed, so the pause and navigation wait if the screen is left before
        // they run.
        lifecycleScope.launchWhenResumed {
            // Keep the selected state visible briefly before moving to the next step
            delay(300)
            // Cleared before navigating so that returning to this screen accepts a new choice.
            selectionPending.set(false)
            val updatedFinancialDetails = financialDetails.copy(
                sourceOfFunds = option.option.id
            )
            val job = lifecycleScope.launch {
                startActivity(
                    FundsToInvestActivity.createFundsToInvestIntent(
                        context = this@SourceOfFundsActivity,
                        financialDetailsConfig = financialDetailsConfig,
                        financialDetails = updatedFinancialDetails
                    )
                )
            }
            // The navigation job is tracked so idling checks wait for it.
            jobIdlingResource.track(job)
        }
    }

    private fun openOtherSourceOfFunds(otherOption: OtherSourceOfFund) {
        val maxLength = otherOption.option.maxLength
        val financialDetailsConfig = financialDetailsConfig
        val financialDetails = financialDetails
        val intent = Intent(this, OtherSourceOfFundsActivity::class.java)
        // The max length is passed under a literal key, not one of the companion constants.
        intent.putExtra("EXTRA_MAX_LENGTH", maxLength)
        intent.putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialDetailsConfig)
        intent.putExtra(EXTRA_FINANCIAL_DETAILS, financialDetails)
        startActivity(intent)
    }

    /**
     * Plays the reverse of the transition used in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder = OnboardingStepBindings().apply {
            // The progress indicator activates the steps up to this step's ordinal.
            stepProgress = OnboardingProgressObservable().apply { setActiveSteps(step.ordinal) }
            adapter = this@SourceOfFundsActivity.adapter
            title = getString(R.string.onboarding_risk_source_of_funds_title)
            description =
                spannedProcessor.applyAnnotationsTo(getText(R.string.onboarding_risk_source_of_funds_description))
        }
        viewBinding = setDataBindingContentView<OnboardingStepBinding>(R.layout.activity_generic_risk_assessment) {
            viewModel = viewBinder
        }
        // Closing the dialog clears any highlighted option and re-enables option clicks.
        viewBinding.riskAssessmentView.setupDialog(
            closeListener = {
                analyticsManager.setScreenListener(OnboardingCommercialEstateInfoClosed())
                adapter.adapterDelegates = null
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                selectionPending.set(false)
            },
            performClickListener = { item ->
                analyticsManager.setScreenListener(OnboardingCommercialEstateInfoContinueTapped())
                chooseOption(item)
            },
            performClickOtherListener = {
                analyticsManager.setScreenListener(OnboardingCommercialEstateInfoOtherTapped())
                val otherItem = adapter.items
                    .filterIsInstance<OtherSourceOfFund>()
                    .first()
                openOtherSourceOfFunds(otherItem)
            },
            composable = { SourceOfFundsComposables.SourceOfFundsComposable() }
        )
        val root: View = viewBinding.root
        applySystemBarsPadding(root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressStepHandler.setupProgressToolbar(
            progressToolbar = viewBinding.toolbar,
            step = ProgressStep.FINANCIAL_KNOWLEDGE,
            progressPercentage = 60
        )
        // A null sourceOfFunds list gives no options. Entries with id "other" become
        // OtherSourceOfFund items and are placed before all other options. For example, [a, other,
        // b] becomes [other, a, b].
        val options = financialDetailsConfig.topicOptions.sourceOfFunds?.map(::StocksTopicOption)
            .orEmpty()
            .let { originalOptions ->
                val optionItems = originalOptions
                    .filter { it.option.id != "other" }
                // The performClickOtherListener above calls first() on these items, so it throws
                // NoSuchElementException when the config has no "other" entry.
                val other = originalOptions
                    .filter { it.option.id == "other" }
                    .map(::OtherSourceOfFund)
                    .asSequence()

                (other + optionItems).toList()
            }
        adapter.setItems(options)
        analyticsManager.setScreenListener(PortfolioWhatsNewListItemClickedEvent())
    }

    companion object {
        private const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"
        private const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"
    }
}
