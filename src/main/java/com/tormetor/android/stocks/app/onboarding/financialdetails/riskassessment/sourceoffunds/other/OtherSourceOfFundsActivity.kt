/*
 * Collects a free-text source of funds, writes it into the FinancialDetails passed in by the
 * caller, and hands the updated details with the unchanged config to FundsToInvestActivity. A tap
 * on the view binder's next button calls onNextButtonClick, which passes the field's value to
 * finalizeStep. Each text change toggles the next button. The max length, config and details all
 * come from the extras that newIntent puts on the launching intent.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.sourceoffunds.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import annotations.OnboardingScreen
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep2
import com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestActivity
import databinding.ActivityOtherSourceOfFundsBinding
import edittext.ErrorEditTextViewBinder
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import viewbinder.OtherSourceOfFundsViewBinder

@OnboardingScreen
class OtherSourceOfFundsActivity : StocksActivity() {

    /**
     * Its ordinal sets how many steps the progress widget shows as active.
     */
    override val onboardingStep: OnboardingStep2 = OnboardingStep2.PROP_TEST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The binder must be assigned before setDataBindingContentView, because the binding block
        // reads this lateinit field and would throw if it were unset.
        viewBinder = OtherSourceOfFundsViewBinder {
            onNextButtonClick()
        }.apply {
            stepProgress = StepProgress().apply {
                activeSteps = onboardingStep.ordinal
            }
            sourceOfFundsEditTextViewBinder = ErrorEditTextViewBinder {
                onTextChange(it)
            }.apply {
                hint = getString(R.string.onboarding_risk_input_placeholder)
                // The value comes from the intent; getIntExtra gives 0 when EXTRA_MAX_LENGTH is
                // absent.
                maxLength = this@OtherSourceOfFundsActivity.maxLength
            }
        }
        viewBinding =
            setDataBindingContentView(
                this,
                R.layout.activity_other_source_of_funds
            ) {
                viewBinder = this@OtherSourceOfFundsActivity.viewBinder
            }
        setSystemBarsStyle(this, viewBinding.root)
        viewBinding.sourceOfFundsInput.requestEditTextFocus()
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private lateinit var viewBinder: OtherSourceOfFundsViewBinder

    private lateinit var viewBinding: ActivityOtherSourceOfFundsBinding

    /**
     * Lazy, so the intent is read on first use in onCreate, not at construction.
     */
    private val maxLength: Int by lazy { intent.getIntExtra(EXTRA_MAX_LENGTH, 0) }

    private fun onNextButtonClick() {
        // A null value returns early and nothing is started.
        val sourceOfFunds = viewBinder.sourceOfFundsEditTextViewBinder?.value ?: return
        finalizeStep(sourceOfFunds)
    }

    /**
     * The cast to a non-null type throws if the caller left this extra out, so callers should
     * build the intent with newIntent.
     */
    private val financialDetailsConfig: FinancialDetailsConfig by lazy {
        intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS_CONFIG) as FinancialDetailsConfig
    }

    private val financialDetails: FinancialDetails by lazy {
        intent.getSerializableExtra(EXTRA_FINANCIAL_DETAILS) as FinancialDetails
    }

    private fun finalizeStep(sourceOfFunds: String) {
        // copy replaces only sourceOfFunds; the instance read from the intent stays unchanged.
        val newFinancialDetails = financialDetails.copy(sourceOfFunds = sourceOfFunds)
        // finish is not called, so going back returns to this screen with its text still entered.
        startActivity(
            FundsToInvestActivity.newIntent(
                this,
                financialDetailsConfig,
                newFinancialDetails
            )
        )
    }

    private fun onTextChange(text: String) {
        // Next is shown only while the text is non-empty; for example, clearing the field hides
        // it.
        viewBinder.showNext = text.isNotEmpty()
    }

    companion object {

        const val EXTRA_MAX_LENGTH = "EXTRA_MAX_LENGTH"

        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"

        const val EXTRA_FINANCIAL_DETAILS = "EXTRA_FINANCIAL_DETAILS"

        /**
         * The extra keys here must match those read by the lazy properties above.
         */
        fun newIntent(
            context: Context,
            maxLength: Int?,
            financialDetailsConfig: FinancialDetailsConfig,
            financialDetails: FinancialDetails
        ): Intent {
            return Intent(context, OtherSourceOfFundsActivity::class.java).apply {
                putExtra(EXTRA_MAX_LENGTH, maxLength)
                putExtra(EXTRA_FINANCIAL_DETAILS_CONFIG, financialDetailsConfig)
                putExtra(EXTRA_FINANCIAL_DETAILS, financialDetails)
            }
        }
    }
}
