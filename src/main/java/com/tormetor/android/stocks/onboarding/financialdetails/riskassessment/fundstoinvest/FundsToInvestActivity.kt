/*
 * Shows the planned investment amount question as a single-choice list and moves on to
 * CompanyOwnerActivity once an option is tapped. The config and the answers so far arrive as
 * serializable intent extras, as createIntent builds them, and are read lazily on first use. The
 * current choice lives in selectedTopic. It is saved to and restored from instance state, and
 * every change goes through updateSelectedTopic, which rebuilds the adapter's items. A tap updates
 * the selection, copies the answers with the chosen id and starts the next screen with both
 * extras. The lateinit services must be assigned before onCreate reaches them.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest

import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.ThemeChangedEvent
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import app.item.OnboardingStepBindings
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanyOwnerActivity
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import app.databinding.OnboardingStepBinding3
import android.content.Context
import kotlinx.coroutines.launch
import app.money.format.MoneyFormatter
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class FundsToInvestActivity : BaseActivity(19) {

    lateinit var analyticsManager: AnalyticsManager

    lateinit var progressStepHandler: ProgressStepHandler

    lateinit var numberFormats: MoneyFormatter

    private val onboardingStep: OnboardingStep = OnboardingStep.PROP_TEST

    /**
     * Read once on first access. API 33 and later use the typed overload and older versions cast;
     * a missing or wrong-typed extra throws IllegalArgumentException, so the screen cannot run
     * without this extra.
     */
    private val financialDetailsConfig: FinancialDetailsConfig by lazy {
        val serializable = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", FinancialDetailsConfig::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG") as? FinancialDetailsConfig
        }
        serializable
            ?: throw IllegalArgumentException(
                "Expected EXTRA_FINANCIAL_DETAILS_CONFIG to have non-null ${FinancialDetailsConfig::class.simpleName}",
            )
    }

    /**
     * Same lookup as the config; these answers are only copied and forwarded, never changed in
     * place.
     */
    private val financialDetails: FinancialDetails by lazy {
        val serializable = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS", FinancialDetails::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS") as? FinancialDetails
        }
        serializable
            ?: throw IllegalArgumentException(
                "Expected EXTRA_FINANCIAL_DETAILS to have non-null ${FinancialDetails::class.simpleName}",
            )
    }

    /**
     * Lazy, so numberFormats is read only at the first use in onCreate rather than at
     * construction.
     */
    private val adapter by lazy { FundsToInvestAdapter(::onTopicOptionClick, numberFormats) }

    /**
     * Kept under the "selected_topic" bundle key so it survives activity recreation.
     */
    private var selectedTopic: TopicOption? = null

    private lateinit var viewBinder: OnboardingStepBindings

    private lateinit var viewBinding: OnboardingStepBinding3

    /**
     * Rebuilds the whole list rather than toggling one row. Each option is copied with manual true
     * only when its id equals the selected id; for ids a, b, c with b chosen this gives false,
     * true, false. A null topic clears every mark, and missing expectedInvestedFunds yields an
     * empty list.
     */
    private fun updateSelectedTopic(topic: TopicOption?) {
        selectedTopic = topic

        adapter.items = (
            financialDetailsConfig.topicOptions.expectedInvestedFunds?.map {
                StocksTopicOption(it.copy(manual = it.id == topic?.id))
            }
                ?: emptyList()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // Null on first launch; the key must match the one written in onSaveInstanceState.
        selectedTopic = savedInstanceState?.let {
            if (BuildCompat.isAtLeastT()) {
                it.getSerializable("selected_topic", TopicOption::class.java)
            } else {
                it.getSerializable("selected_topic") as? TopicOption
            }
        }

        viewBinder = OnboardingStepBindings().apply {
            setStepProgress(OnboardingProgressObservable().apply { setActiveSteps(onboardingStep.ordinal) })
            setAdapter(this@FundsToInvestActivity.adapter)
            setTitle(getString(R.string.onboarding_risk_planned_investment_amount_title))
        }

        viewBinding = setDataBindingContentView<OnboardingStepBinding3>(R.layout.activity_generic_risk_assessment) {
            setViewModel(viewBinder)
        }
        setSystemBarsStyle(viewBinding.root, true)

        setSupportActionBar(viewBinding.progressToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressStepHandler.setupProgressToolbar(
            viewBinding.progressToolbar,
            ProgressStep.FINANCIAL_KNOWLEDGE,
            70,
        )

        // Runs after viewBinder holds the adapter, so the first list shown already marks any
        // restored choice.
        updateSelectedTopic(selectedTopic)
        analyticsManager.setScreenListener(ThemeChangedEvent())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("selected_topic", selectedTopic)
    }

    /**
     * Marks the selection before navigating, so the row shows as checked when the user comes back.
     */
    private fun onTopicOptionClick(item: StocksTopicOption) {
        updateSelectedTopic(item.topicOption)

        lifecycleScope.launch {
            // copy leaves financialDetails untouched and replaces only expectedInvestedFunds with
            // the chosen option's id.
            val details = financialDetails.copy(expectedInvestedFunds = item.topicOption.id)
            startActivity(
                Intent(this@FundsToInvestActivity, CompanyOwnerActivity::class.java).apply {
                    putExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", financialDetailsConfig)
                    putExtra("EXTRA_FINANCIAL_DETAILS", details)
                },
            )
        }.also { jobIdlingResource.track(it) }
    }

    companion object {
        /** Opens the planned-amount question with the answers so far. */
        fun createIntent(context: Context, financialDetailsConfig: FinancialDetailsConfig, financialDetails: FinancialDetails): Intent =
            Intent(context, FundsToInvestActivity::class.java).apply {
                putExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", financialDetailsConfig)
                putExtra("EXTRA_FINANCIAL_DETAILS", financialDetails)
            }
    }
}
