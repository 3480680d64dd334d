/*
 * Shows net worth choices from a config passed in the launching intent, stores the chosen option's
 * id in a copy of the financial details and then opens SourceOfFundsActivity with both objects.
 * onCreate builds the binder, layout, toolbar and adapter items. Row taps come back through
 * onTopicOptionClick, which marks the row as selected and starts a delayed coroutine that does the
 * navigation. Both intent extras must be present, or the lazy properties throw when first read.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth

import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.SourceOfFundsActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnboardingStepBinding3
import events.ScreenEvent
import app.money.format.MoneyFormatter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.riskassessment.NetWorthAdapter
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem
import app.item.OnboardingStepBindings
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class NetWorthActivity : BaseActivity(20) {

    @Inject
    lateinit var numberFormats: MoneyFormatter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    private lateinit var viewBinder: OnboardingStepBindings

    private lateinit var viewBinding: OnboardingStepBinding3

    val onboardingStep = OnboardingStep.PROP_TEST

    // Ignores further taps until the next screen has been opened
    private var topicOptionHandled = false

    /**
     * Created lazily because numberFormats is injected only during onCreate. The first read
     * happens after super.onCreate, so the formatter is ready by then.
     */
    private val topicAdapter by lazy {
        NetWorthAdapter(this, numberFormats, ::onTopicOptionClick)
    }

    /**
     * On API 33 and above the typed getter is used; older versions fall back to a safe cast. If
     * the extra is missing or has the wrong type, requireNotNull throws IllegalArgumentException.
     */
    private val financialDetailsConfig: FinancialDetailsConfig by lazy {
        val serializable = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, FinancialDetailsConfig::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as? FinancialDetailsConfig
        }
        requireNotNull(serializable) {
            "Expected $EXTRA_FINANCIAL_DETAILS_CONFIG to have non-null ${FinancialDetailsConfig::class.simpleName}"
        }
    }

    /**
     * Read only on the first tap, so a missing extra fails at that point rather than when the
     * screen opens.
     */
    private val financialDetails by lazy<FinancialDetails> {
        val serializable = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS, FinancialDetails::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS) as? FinancialDetails
        }
        requireNotNull(serializable) {
            "Expected $EXTRA_FINANCIAL_DETAILS to have non-null ${FinancialDetails::class.simpleName}"
        }
    }

    override fun finish() {
        super.finish()
        // Plays the reverse of the entry animation set in onCreate, so that leaving slides the
        // other way.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = OnboardingStepBindings().apply {
            // The progress widget's active step is the ordinal of onboardingStep.
            setStepProgress(OnboardingProgressObservable().apply { setActiveSteps(onboardingStep.ordinal) })
            setAdapter(topicAdapter)
            setTitle(getString(R.string.onboarding_risk_net_worth_title))
            setDescription(SpannedString.valueOf(getString(R.string.onboarding_risk_net_worth_description)))
        }

        viewBinding = setDataBindingContentView<OnboardingStepBinding3>(R.layout.activity_generic_risk_assessment) {
            setViewModel(viewBinder)
        }

        setSystemBarsStyle(viewBinding.root, true)

        setSupportActionBar(viewBinding.progressToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressStepHandler.setupProgressToolbar(viewBinding.progressToolbar, ProgressStep.FINANCIAL_KNOWLEDGE, 50)

        // A null netWorth list becomes an empty list, so the screen shows no rows instead of
        // crashing.
        topicAdapter.items = (financialDetailsConfig.topicOptions.netWorth?.map { TopicOptionItem(it) }.orEmpty())
        analyticsManager.setScreenListener(ScreenEvent())
    }

    private fun onTopicOptionClick(item: TopicOptionItem) {
        if (!topicOptionHandled) {
            topicAdapter.selectedItem = item
            // Rebinds every row so that a previously selected row loses its highlight, not just
            // the new one.
            topicAdapter.notifyItemRangeChanged(0, topicAdapter.itemCount)
            topicOptionHandled = true

            // copy keeps all other answers and replaces only netWorth with the option id.
            val updatedDetails = financialDetails.copy(netWorth = item.topicOption.id)
            val job = lifecycleScope.launch {
                // The 300 ms pause lets the selection show before the screen changes. The
                // coroutine runs in lifecycleScope, so it is cancelled and never navigates if the
                // activity is destroyed during the pause.
                delay(300)
                // Cleared before starting the next screen, so coming back with Back lets the user
                // pick again.
                topicOptionHandled = false
                val intent = Intent(this@NetWorthActivity, SourceOfFundsActivity::class.java)
                intent.putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialDetailsConfig)
                intent.putExtra(EXTRA_FINANCIAL_DETAILS, updatedDetails)
                startActivity(intent)
            }
            // The launched job is handed to jobIdlingResource.
            jobIdlingResource.track(job)
        }
    }

    /**
     * The same keys are used both to read this screen's extras and to pass them on to
     * SourceOfFundsActivity.
     */
    private companion object {
        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"
        const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"
    }
}
