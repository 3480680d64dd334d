/*
 * Lets the user pick one company sector from the config's ownerDirectorSectors and returns its id
 * to the caller as an activity result. onCreate configures a RiskAssessmentViewBinder with
 * progress, adapter, title and info button, binds it to the layout, then calls populateItems. The
 * current choice lives in selectedTopic, which the generated state saver reads and writes. Tapping
 * a sector rebuilds the list, sets RESULT_OK with the sector id and finishes. The info button
 * opens CompanySectorInfoActivity with the same config.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.companyowner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import com.evernote.android.state.State
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.onboarding.domain.step.financialDetails.TopicOption
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import da.OnboardingScreen
import ea.GenericRiskAssessmentBinding
import pa.SectorAdapter
import ua.RiskAssessmentViewBinder

@OnboardingScreen
class CompanySectorSelectionActivity : StocksActivity() {

    companion object IntentFactory {
        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"

        fun newIntent(context: Context, financialDetailsConfig: FinancialDetailsConfig) =
            Intent(context, CompanySectorSelectionActivity::class.java).apply {
                putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialDetailsConfig)
            }
    }

    lateinit var onboardingCoordinator: OnboardingCoordinator

    /**
     * The ordinal of this step sets how many progress steps show as active.
     */
    override val onboardingStep: OnboardingStep = OnboardingStep.PROP_TEST
    /**
     * The adapter calls onTopicOptionClick with the tapped sector.
     */
    private val sectorAdapter = SectorAdapter(::onTopicOptionClick)

    private lateinit var viewBinding: GenericRiskAssessmentBinding
    private lateinit var viewBinder: RiskAssessmentViewBinder

    /**
     * Must stay a non-private var, because the state saver reads and assigns target.selectedTopic
     * directly.
     */
    @State
    var selectedTopic: TopicOption? = null

    private val financialDetailsConfig by lazy {
        intent.getSerializableExtra(
            EXTRA_FINANCIAL_DETAILS_CONFIG,
        ) as FinancialDetailsConfig
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The binder is filled before it is handed to the layout at the data-binding step, so the
        // layout receives values that are already set.
        viewBinder = RiskAssessmentViewBinder(
            onInfoButtonClick = ::onMoreInfoClick,
        )

        viewBinder.setStepProgress(
            StepProgress().apply {
                activeSteps = onboardingStep.ordinal
            },
        )

        viewBinder.setAdapter(sectorAdapter)
        viewBinder.setTitle(getString(R.string.onboarding_risk_company_owner_type_title))
        viewBinder.setInfoButtonVisible(true)

        viewBinding = setDataBindingContentView(R.layout.activity_generic_risk_assessment) {
            viewBinder = this@CompanySectorSelectionActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        // Called with no argument, so the saved selectedTopic is used and its sector is shown as
        // selected again.
        populateItems()
    }

    // Rebuilds the sector list, marking the chosen sector as selected
    private fun populateItems(selectedTopic: TopicOption? = this.selectedTopic) {
        this.selectedTopic = selectedTopic

        // Marks options by id on copies. For example, with sectors A, B and C and a selected id of
        // B, only B gets selected = true. With no selection, none do. A null sector list becomes
        // empty.
        financialDetailsConfig.topicOptions.ownerDirectorSectors?.map {
            StocksTopicOption(
                it.copy(selected = it.id == selectedTopic?.id),
            )
        }.orEmpty().also { sectorAdapter.addCompanySectors(it) }
    }

    private fun onTopicOptionClick(sector: StocksTopicOption) {
        // The tapped option is stored and its sector marked selected before the result is set.
        populateItems(sector.topicOption)
        // Only the sector id is returned, under the literal key "EXTRA_COMPANY_SECTOR", not the
        // whole option.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "EXTRA_COMPANY_SECTOR",
                    sector.topicOption.id,
                )
            },
        )
        finish()
    }

    private fun onMoreInfoClick() {
        // Passes the same config on, so the info screen lists the same sectors.
        startActivity(CompanySectorInfoActivity.newIntent(this, financialDetailsConfig))
    }
}
