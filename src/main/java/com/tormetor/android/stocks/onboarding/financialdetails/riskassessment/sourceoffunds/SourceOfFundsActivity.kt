/*
 * Shows the risk-assessment list of source-of-funds options and moves the user to the next
 * onboarding screen with their pick. In onCreate, options come from the FinancialDetailsConfig
 * intent extra, and any "other" entries are placed first. A regular tap marks the row and, after a
 * short pause, starts FundsToInvestActivity with a copy of FinancialDetails that has sourceOfFunds
 * set. The commercial-real-estate option opens a disclaimer dialog first, and the "other" item
 * opens OtherSourceOfFundsActivity. An AtomicBoolean shared by the click handler, chooseOption and
 * the dialog's dismiss callback ignores further taps while a selection is underway.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import app.item.OnboardingStepBindings
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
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
import com.tormetor.android.stocks.onboarding.widget.compose.CommercialRealEstateDisclaimerBody
import app.databinding.OnboardingStepBinding3
import app.analytics.events.OnboardingCommercialEstateInfoClosed
import app.analytics.events.OnboardingCommercialEstateInfoContinueTapped
import app.analytics.events.OnboardingCommercialEstateInfoOpened
import app.analytics.events.OnboardingCommercialEstateInfoOtherTapped
import app.analytics.events.PortfolioWhatsNewListItemClickedEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class SourceOfFundsActivity : BaseActivity(21) {
    /**
     * Its ordinal sets the active segment of the step progress observable in onCreate.
     */
    private val step = OnboardingStep.PROP_TEST

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var spannedProcessor: SpannedProcessor

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    /**
     * Assigned in onCreate; the adapter and dialog callbacks read it, so they must not run before
     * onCreate.
     */
    private lateinit var viewBinding: OnboardingStepBinding3

    private lateinit var viewBinder: OnboardingStepBindings

    /**
     * Created on first access in onCreate. The first callback handles regular options and the
     * second handles the "other" entry; each casts its argument to the type the options list gives
     * that row.
     */
    private val adapter: SourceOfFundsAdapter by lazy {
        SourceOfFundsAdapter(
            { option ->
                val item = option as StocksTopicOption
                // Taps that arrive during the 300 ms wait in chooseOption are dropped, so a second
                // option cannot start a second navigation.
                if (selectionPending.get().not()) {
                    // This option is not chosen directly. Setting dialogState opens the
                    // disclaimer, and the choice happens only if its primary action calls
                    // chooseOption.
                    if (item.topicOption.id == "commercial-real-estate") {
                        viewBinding.riskAssessmentView.dialogState.value = item
                        analyticsManager.setScreenListener(OnboardingCommercialEstateInfoOpened())
                    } else {
                        chooseOption(item)
                    }
                }
            },
            { otherItem ->
                openOtherSourceOfFunds(otherItem as OtherSourceOfFund)
            }
        )
    }

    // Blocks further option clicks while a selection is being processed
    private val selectionPending = AtomicBoolean(false)

    /**
     * Read lazily from the launching intent. API 33 and above use the typed overload, and older
     * versions cast the result.
     */
    private val financialDetailsConfig by lazy {
        val config = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, FinancialDetailsConfig::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as? FinancialDetailsConfig
        }
        // Throws IllegalArgumentException on first access if the extra is missing or of another
        // type.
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
     * Marks the option in the adapter, refreshes every row so the previous highlight clears, and
     * then navigates after a delay.
     */
    private fun chooseOption(option: StocksTopicOption) {
        adapter.topicOption = option
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        selectionPending.set(true)
        // launchWhenResumed suspends while the activity is not resumed. If the user leaves during
        // the delay, navigation happens only after returning, and selectionPending stays true
        // until then.
        lifecycleScope.launchWhenResumed {
            // Keep the selected state visible briefly before moving to the next step
            delay(300)
            selectionPending.set(false)
            // copy keeps every other field of the incoming details and replaces only sourceOfFunds
            // with the option id.
            val updatedFinancialDetails = financialDetails.copy(
                sourceOfFunds = option.topicOption.id
            )
            val job = lifecycleScope.launch {
                startActivity(
                    FundsToInvestActivity.createIntent(
                        this@SourceOfFundsActivity,
                        financialDetailsConfig,
                        updatedFinancialDetails
                    )
                )
            }
            // The launch job is handed to jobIdlingResource.track.
            jobIdlingResource.track(job)
        }
    }

    /**
     * Forwards the config and the details unchanged. The free-text answer and its length limit are
     * handled by OtherSourceOfFundsActivity.
     */
    private fun openOtherSourceOfFunds(otherOption: OtherSourceOfFund) {
        val maxLength = otherOption.topicOption.maxLength
        // These reads trigger the lazy extras, so a missing extra throws here.
        val financialDetailsConfig = financialDetailsConfig
        val financialDetails = financialDetails
        val intent = Intent(this, OtherSourceOfFundsActivity::class.java)
        intent.putExtra("EXTRA_MAX_LENGTH", maxLength)
        intent.putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialDetailsConfig)
        intent.putExtra(EXTRA_FINANCIAL_DETAILS, financialDetails)
        startActivity(intent)
    }

    /**
     * Plays the reverse of the entry animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    /**
     * Builds the bindings, wires the dialog and toolbar, and then fills the adapter. The adapter
     * is filled last, after the views that display it exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder = OnboardingStepBindings().apply {
            setStepProgress(OnboardingProgressObservable().apply { setActiveSteps(step.ordinal) })
            setAdapter(this@SourceOfFundsActivity.adapter)
            setTitle(getString(R.string.onboarding_risk_source_of_funds_title))
            setDescription(
                spannedProcessor.applyAnnotationsTo(getText(R.string.onboarding_risk_source_of_funds_description)))
        }
        // The view model is set inside the binding setup, so title, description, progress and
        // adapter are bound when the layout is created.
        viewBinding = setDataBindingContentView<OnboardingStepBinding3>(R.layout.activity_generic_risk_assessment) {
            setViewModel(viewBinder)
        }
        // Dismissing the dialog clears the highlighted option and unblocks taps. The secondary
        // action opens the first OtherSourceOfFund in the list; first() throws if the list holds
        // none.
        viewBinding.riskAssessmentView.setupDialog(
            dismissDialog = {
                analyticsManager.setScreenListener(OnboardingCommercialEstateInfoClosed())
                adapter.topicOption = null
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                selectionPending.set(false)
            },
            primaryAction = { item ->
                analyticsManager.setScreenListener(OnboardingCommercialEstateInfoContinueTapped())
                chooseOption(item)
            },
            secondaryAction = {
                analyticsManager.setScreenListener(OnboardingCommercialEstateInfoOtherTapped())
                val otherItem = adapter.items
                    .filterIsInstance<OtherSourceOfFund>()
                    .first()
                openOtherSourceOfFunds(otherItem)
            },
            body = { CommercialRealEstateDisclaimerBody() }
        )
        val root: View = viewBinding.root
        setSystemBarsStyle(root, true)
        setSupportActionBar(viewBinding.progressToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Puts the toolbar progress at FINANCIAL_KNOWLEDGE with 60 percent.
        progressStepHandler.setupProgressToolbar(
            toolbar = viewBinding.progressToolbar,
            newStep = ProgressStep.FINANCIAL_KNOWLEDGE,
            currentPercent = 60
        )
        // A null sourceOfFunds list gives no options. Each "other" entry becomes an
        // OtherSourceOfFund placed before the rest, and the remaining order is kept. For example,
        // ids [salary, other, savings] give [Other(other), salary, savings].
        val options = financialDetailsConfig.topicOptions.sourceOfFunds?.map(::StocksTopicOption)
            .orEmpty()
            .let { originalOptions ->
                val optionItems = originalOptions
                    .filter { it.topicOption.id != "other" }
                val other = originalOptions
                    .filter { it.topicOption.id == "other" }
                    .map { OtherSourceOfFund(it.topicOption) }
                    .asSequence()

                (other + optionItems).toList()
            }
        // Setting items is what first shows the rows; taps on them go to the adapter callbacks
        // above.
        adapter.items = options
        analyticsManager.setScreenListener(PortfolioWhatsNewListItemClickedEvent())
    }

    /**
     * These keys read this activity's extras and also name the extras forwarded to
     * OtherSourceOfFundsActivity.
     */
    companion object {
        private const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"
        private const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"
    }
}
