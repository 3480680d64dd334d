/*
 * Runs an onboarding step in which the user enters an identity number for one of several document
 * types taken from the step's server config, or skips types in order. The step handler delivers
 * StepDescriptionEvent values to handleStepDescription. A Success event stores the record and
 * binds the option at documentIndex through bindDocumentData. Next writes the entered value into
 * transactionReportingData and calls submit. Skip adds the type to the skipped list and moves on,
 * or submits after the last option. submit finalizes through stepModel, then nextStep navigates
 * with the coordinator and finishes with RESULT_OK.
 */
package com.tormetor.android.stocks.app.onboarding.transactionreporting

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import bc.TransactionReportingStepModel
import bc.TransactionReportingViewBinder
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import cc.StepProgressBinder
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import da.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import ea.ActivityTransactionReportingBinding
import ah.toInputType
import lf.ErrorEditTextViewBinder
import vf.Deeplink
import com.tormetor.android.stocks.user.core.UserSessionStorage
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import v7.AlertDialogs
import zg.InputValidator
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.transactionReporting.TransactionReportingConfig
import com.tormetor.android.onboarding.domain.step.transactionReporting.TransactionReportingData
import com.tormetor.android.onboarding.domain.step.transactionReporting.TransactionReportingIdTypeConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep

@OnboardingScreen
class TransactionReportingActivity : StocksActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, TransactionReportingActivity::class.java)
        }
    }

    /**
     * The progress bar in onCreate uses this enum's ordinal as its count of active steps.
     */
    override val onboardingStep = OnboardingStep.ID_MIFID_TAX

    /**
     * These injected fields must be assigned before onCreate, which reads userSessionStorage,
     * onboardingCoordinator and the step handler right away.
     */
    lateinit var stepModel: TransactionReportingStepModel

    lateinit var onboardingCoordinator: OnboardingCoordinator

    lateinit var analyticsManager: AnalyticsManager

    lateinit var transactionReportingStepHandler: TransactionReportingStepHandler

    lateinit var userSessionStorage: UserSessionStorage

    private lateinit var viewBinding: ActivityTransactionReportingBinding
    private lateinit var viewBinder: TransactionReportingViewBinder

    /**
     * Assigned only on a Success event, so anything that indexes it, such as onNextClick, needs a
     * Success event to have arrived first.
     */
    private lateinit var documentConfigs: List<TransactionReportingIdTypeConfig>
    /**
     * Starts at 0 and only grows in skipDocument. That guard keeps it at most documentConfigs.size
     * - 1.
     */
    private var documentIndex = 0

    /**
     * Working record for the step, replaced through copy() on each change and sent whole by
     * submit.
     */
    private lateinit var transactionReportingData: TransactionReportingData

    /**
     * Holds the last watcher so a rebind can detach it, keeping one watcher on the shared
     * EditText.
     */
    private var documentTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shown once per session because the flag is set right after showing, in
        // showStepCompletion.
        showStepCompletion()

        viewBinder = TransactionReportingViewBinder(
            onNextClick = ::onNextClick,
            onSkipClick = ::onSkipClick,
        ).apply {
            stepProgress = StepProgressBinder().apply { activeSteps = onboardingStep.ordinal }
            errorEditTextViewBinder = ErrorEditTextViewBinder(
                onValidityChange = { onValidityChange(it) },
            )
        }

        viewBinding = setDataBindingContentView(R.layout.activity_transaction_reporting) {
            viewBinder = this@TransactionReportingActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Events arrive only after this callback is registered, so binding the screen happens
        // later than onCreate.
        transactionReportingStepHandler.onStepDescriptionEventHandler = {
            handleStepDescription(it)
        }

        viewBinding.documentView.requestEditTextFocus()
        viewBinding.contentContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    override fun onBackPressed() {
        transactionReportingStepHandler.handleBackButton()
    }

    private fun showStepCompletion() {
        // A true StepCompletion flag in the session storage suppresses the screen on later visits.
        if (userSessionStorage.get(Deeplink.StepCompletion).not()) {
            onboardingCoordinator.showStepCompletion(
                this,
                getString(R.string.onboarding_step_completed_poi),
            )
            userSessionStorage.set(Deeplink.StepCompletion, true)
        }
    }

    private fun handleStepDescription(
        stepDescriptionEvent: StepDescriptionEvent<TransactionReportingData, TransactionReportingConfig>,
    ) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> {
                viewBinder.loading = stepDescriptionEvent.isLoading
            }

            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    // With the Retry style, ACTION refetches the step and CANCEL closes the
                    // screen. Any other result leaves the screen as it is.
                    when (showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> transactionReportingStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> {}
                    }
                }
            }

            is StepDescriptionEvent.Success -> {
                with(stepDescriptionEvent.stepDescription) {
                    // A missing record becomes an empty one so that later copy() calls always have
                    // a base.
                    transactionReportingData = data
                        ?: TransactionReportingData(
                            identityNumber = null,
                            identityNumberType = null,
                            skippedIdentityNumberTypes = emptyList(),
                        )
                    setupDocumentConfig(data, config)
                    setupBackButton()
                }
            }
        }
    }

    private fun setupBackButton() {
        if (!transactionReportingStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.navigationIcon =
                ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    private fun setupDocumentConfig(
        data: TransactionReportingData?,
        config: TransactionReportingConfig,
    ) {
        documentConfigs = config.options
        // Uses the current documentIndex, so a refetch after skips resumes at the same option.
        // config.options needs at least one entry.
        bindDocumentData(data, documentConfigs[documentIndex])
    }

    private fun bindDocumentData(
        data: TransactionReportingData?,
        config: TransactionReportingIdTypeConfig,
    ) {
        // An option already skipped is passed over. For example, with options [A, B, C] and
        // skipped [A], the index moves to 1 and B is bound. If all three are skipped, the chain
        // reaches the last option and calls submit.
        if (data?.skippedIdentityNumberTypes?.contains(config.type) == true) {
            skipDocument()
            return
        }

        analyticsManager.sendEvent(AnalyticsEvents.DocumentTypeSelected(type = config.type.name))

        viewBinder.title = config.displayName
        viewBinder.showSkip = config.skippable
        // Confirm appears only when a saved number exists for this very type. Otherwise the button
        // reads Next.
        viewBinder.nextButtonText =
            if (data?.identityNumber == null || data.identityNumberType != config.type) {
                getString(R.string.market_order_button_next)
            } else {
                getString(R.string.common_confirm)
            }

        // A fresh binder replaces the earlier one, so the hint, validator and prefilled value
        // never carry over from another option.
        viewBinder.errorEditTextViewBinder = ErrorEditTextViewBinder(
            onValidityChange = { onValidityChange(it) },
        ).apply {
            hint = config.example
            validator = InputValidator(
                allowEmpty = true,
                inputValidationType = config.validationRule,
            )
            // The caps flag is combined bitwise with the config's keyboard type.
            inputType =
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                    config.keyboardType.toInputType()

            // Saved input is applied only if the identity number type is unchanged
            if (data?.identityNumberType == config.type && data.identityNumber != null) {
                value = data.identityNumber
            }
        }

        val editText = viewBinding.documentView.findViewById<EditText>(R.id.input_edit_text)
        val filters = editText.filters
        // AllCaps is appended to the existing filters rather than replacing them, so earlier
        // filters stay active.
        editText.filters = filters + InputFilter.AllCaps()

        viewBinding.documentView.requestEditTextFocus()

        documentTextWatcher?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (data?.identityNumberType == config.type && data.identityNumber != null) {
                        analyticsManager.sendEvent(AnalyticsEvents.IdentityNumberEntered())
                    }
                    // Skip shows only for a skippable option while the field is empty. Typing one
                    // character hides it, and clearing the field shows it again.
                    viewBinder.showSkip = config.skippable && (s == null || s.isEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }.also { documentTextWatcher = it },
        )
    }

    /**
     * Navigates with the finalized description. Only HttpError is caught: ACTION retries with the
     * same description, and any other choice stops the button spinner.
     */
    private fun nextStep(description: StepDescription<TransactionReportingData, NoConfig>) {
        manageCoroutine {
            try {
                onboardingCoordinator.navigateTo(
                    stepDescription = description,
                    activity = this@TransactionReportingActivity,
                )
                setResult(RESULT_OK)
                finish()
            } catch (t: HttpError) {
                // The retry is a new call that launches its own coroutine.
                if (showErrorAlert(t, AlertStyle.Retry) == AlertAction.ACTION) {
                    nextStep(description)
                } else {
                    viewBinder.buttonLoading = false
                }
            }
        }
    }

    private fun onValidityChange(isValid: Boolean) {
        // The validator allows empty input, so this extra non-empty check keeps Next hidden for a
        // blank field.
        viewBinder.showNext = isValid && viewBinder.errorEditTextViewBinder?.value?.isNotEmpty() == true
    }

    private fun onNextClick() {
        // Stores the value and the current option's type. copy() keeps the skipped list untouched.
        transactionReportingData = transactionReportingData.copy(
            identityNumber = viewBinder.errorEditTextViewBinder?.value,
            identityNumberType = documentConfigs[documentIndex].type,
        )
        submit()
    }

    private fun onSkipClick() {
        // Skipping needs confirmation in the dialog. Only ACTION skips, and any other result
        // leaves the option bound.
        AlertDialogs.showAlert(
            this,
            messageRes = R.string.onboarding_nin_confirmation,
            alertStyle = AlertStyle.Confirmation(R.string.common_confirm),
        ) {
            if (it == AlertAction.ACTION) {
                skipDocument()
            }
        }
    }

    private fun skipDocument() {
        val config = documentConfigs[documentIndex]
        // A type is added only once, and a null list is treated as empty.
        if (transactionReportingData.skippedIdentityNumberTypes?.contains(config.type) != true) {
            transactionReportingData =
                transactionReportingData.copy(
                    skippedIdentityNumberTypes =
                        (transactionReportingData.skippedIdentityNumberTypes ?: emptyList()) +
                            config.type,
                )
        }

        // With three options, indices 0 and 1 advance to the next option, while index 2 submits.
        if (documentIndex < documentConfigs.size - 1) {
            documentIndex++
            bindDocumentData(transactionReportingData, documentConfigs[documentIndex])
        } else {
            submit()
        }
    }

    private fun submit() {
        // The spinner stays on through navigation and is cleared only in the error paths here or
        // in nextStep.
        viewBinder.buttonLoading = true
        manageCoroutine {
            try {
                // The finalized description from the step model is what nextStep passes to the
                // coordinator.
                val result = stepModel.finalizeStep(transactionReportingData)
                nextStep(result)
            } catch (t: HttpError) {
                viewBinder.buttonLoading = false
                if (showErrorAlert(t, AlertStyle.Retry) == AlertAction.ACTION) {
                    // Retrying submits the same record again.
                    submit()
                }
            }
        }
    }
}
