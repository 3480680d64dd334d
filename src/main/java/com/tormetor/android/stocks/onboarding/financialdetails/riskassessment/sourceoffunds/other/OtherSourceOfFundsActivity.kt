/*
 * Collects a typed source of funds during onboarding and passes it on to the funds-to-invest
 * screen. onCreate builds the view binder with a progress observable and an edit-text binding,
 * inflates the layout, and sets up the toolbar. Each text change shows or hides the next button
 * through onTextChange. Pressing next copies the FinancialDetails from the intent with the typed
 * text and starts FundsToInvestActivity in a tracked coroutine. Both serializable extras are read
 * lazily, so a missing one only fails when next is pressed.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import app.databinding.OnboardingStepBindingBase
import java.io.Serializable
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
public class OtherSourceOfFundsActivity : BaseActivity(22) {
    public lateinit var viewBinder: SourceOfFundsOtherBindings
    public lateinit var viewBinding: OnboardingStepBindingBase
    public lateinit var progressStepHandler: ProgressStepHandler
    /**
     * Its ordinal, not the step itself, becomes the active progress step in onCreate.
     */
    private val onboardingStep: OnboardingStep = OnboardingStep.PROP_TEST
    /**
     * Falls back to 0 when the launching intent carries no such extra; the value is read once,
     * when onCreate configures the edit-text binding.
     */
    private val maxLength: Int by lazy { intent.getIntExtra("EXTRA_MAX_LENGTH", 0) }
    private val financialDetailsConfig: FinancialDetailsConfig by lazy {
        val extra: Serializable?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The API 33+ overload only filters by Serializable, so the final cast below is what
            // enforces FinancialDetailsConfig.
            extra = intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", Serializable::class.java)
        } else {
            // On older APIs a value of another type becomes null here through the safe cast and
            // then fails requireNotNull.
            extra = intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG") as? FinancialDetailsConfig
        }
        // Throws IllegalArgumentException with this message when the extra is absent, ending the
        // next-button flow.
        requireNotNull(extra) {
            "Expected EXTRA_FINANCIAL_DETAILS_CONFIG to have non-null " + FinancialDetailsConfig::class.simpleName
        } as FinancialDetailsConfig
    }
    private val financialDetails: FinancialDetails by lazy {
        val extra: Serializable?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extra = intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS", Serializable::class.java)
        } else {
            extra = intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS") as? FinancialDetails
        }
        requireNotNull(extra) {
            "Expected EXTRA_FINANCIAL_DETAILS to have non-null " + FinancialDetails::class.simpleName
        } as FinancialDetails
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder = SourceOfFundsOtherBindings(::onNextButtonClick).apply {
            setStepProgress(OnboardingProgressObservable().apply { setActiveSteps(onboardingStep.ordinal) })
            setSourceOfFundsEditTextViewBinder(EditTextBinding(onTextChanged = ::onTextChange).apply {
                hint = getString(R.string.onboarding_risk_input_placeholder)
                // The labelled this is required because inside apply a bare maxLength names the
                // binding's own property, which would assign it to itself.
                maxLength = this@OtherSourceOfFundsActivity.maxLength
            })
        }
        // Inflates the data-binding layout and hands the view binder to it
        viewBinding = setDataBindingContentView(this, R.layout.activity_other_source_of_funds) { binding: OnboardingStepBindingBase ->
            binding.setVariable(BR.viewModel, viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        viewBinding.errorEditText.focusInput()
        // The toolbar must be installed as the support action bar before supportActionBar can
        // enable the up arrow.
        setSupportActionBar(viewBinding.progressToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressStepHandler.setupProgressToolbar(viewBinding.progressToolbar, ProgressStep.FINANCIAL_KNOWLEDGE, 90)
    }

    private fun onNextButtonClick() {
        // If the binder has no value, nothing is saved and no navigation happens.
        val text = viewBinder.getSourceOfFundsEditTextViewBinder()?.value ?: return
        // copy keeps every other collected answer; the typed text is the source of funds.
        finalizeStep(financialDetails.copy(sourceOfFunds = text))
    }

    private fun finalizeStep(financialDetails: FinancialDetails) {
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before startActivity runs.
        val job = lifecycleScope.launch {
            startActivity(
                FundsToInvestActivity.createIntent(this@OtherSourceOfFundsActivity, financialDetailsConfig, financialDetails)
            )
        }
        jobIdlingResource.track(job)
    }

    private fun onTextChange(text: String) {
        // Any non-empty text enables next, so whitespace-only input still counts.
        viewBinder.setShowNext(text.isNotEmpty())
    }
}
