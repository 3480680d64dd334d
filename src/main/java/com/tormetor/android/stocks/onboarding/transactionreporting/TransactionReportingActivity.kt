/*
 * Runs an onboarding screen that asks for an identity number for each document type in the step
 * config, one document at a time. The step handler sends loading, error and result events. A
 * result stores the step data and the list of options, then binds the option at
 * currentDocumentIndex into the binder and the input field. Next saves the typed number with its
 * type and submits. Skip adds the type to the skipped list and moves to the next option, or
 * submits after the last one. Submitting sends the record to stepModel and passes the returned
 * step description to the coordinator, with a retry alert on HttpError.
 */
package com.tormetor.android.stocks.onboarding.transactionreporting

import com.tormetor.android.stocks.common.app.showAlert
import android.content.Intent
import android.content.Context
import android.animation.LayoutTransition
import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionHelper
import app.ui2.ProvidingFragmentFactory
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.util.edittext.validator.RegexValidator
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingIdTypeConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import com.tormetor.android.stocks.onboarding.inputTypeFor
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TransactionReportingBaseBinding
import disclaimer.CloseDisclaimerHandler
import events.TransactionReportingAnalyticsData
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch
import prefs.TransactionReportingSeenFlag
import com.tormetor.android.stocks.user.core.UserSessionStorage
import annotations.OnboardingScreen

/**
 * Next, Skip and submit all read lateinit fields that are only set when a StepResult arrives, so
 * they depend on that event having come first.
 */
@AndroidEntryPoint
@OnboardingScreen
class TransactionReportingActivity : ProofOfIdReminderSummaryHiltBase(8) {
    /**
     * Its ordinal is passed to the progress observable's setActiveSteps in onCreate.
     */
    private val onboardingStep = OnboardingStep.ID_MIFID_TAX

    @Inject
    lateinit var stepModel: TransactionReportingStep

    @Inject
    lateinit var transactionReportingStepHandler: TransactionReportingStepHandler

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var featureFlagProvider: AccountFeatureMarker

    @Inject
    lateinit var trackingDialogHandler: TrackingPermissionHelper

    @Inject
    lateinit var userSessionStorage: UserSessionStorage

    @Inject
    lateinit var closeDisclaimerHandler: CloseDisclaimerHandler

    internal lateinit var viewBinder: TransactionReportingBinding
    private lateinit var viewBinding: TransactionReportingBaseBinding
    /**
     * This is the record that submit sends. Next and each skip replace it with a copy rather than
     * changing the existing object.
     */
    private lateinit var transactionReportingData: TransactionReportingData
    /**
     * The first bind reads the entry at currentDocumentIndex, so the options list needs an entry
     * at that index.
     */
    private lateinit var documentConfigs: List<TransactionReportingIdTypeConfig>

    /**
     * Only moveToNextDocument changes this, and only by increasing it. A later StepResult, such as
     * one after a refetch, binds the document at the current index rather than the first.
     */
    private var currentDocumentIndex = 0

    /**
     * The previous watcher is kept so it can be removed before the next document's watcher is
     * added. Without that, watchers would pile up on the same EditText.
     */
    private var documentTextWatcher: TransactionReportingTextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = TransactionReportingBinding(
            ::onNextClick,
            ::onSkipClick
        ).apply {
            setStepProgress(OnboardingProgressObservable().apply {
                setActiveSteps(onboardingStep.ordinal)
            })
            // This starting binding has no config. bindDocumentData replaces it once the step's
            // options arrive.
            setErrorEditTextViewBinder(EditTextBinding(::onValidityChange))
        }
        // Inflates the data-binding layout and attaches the view binder to it
        viewBinding = setDataBindingContentView(this, R.layout.activity_transaction_reporting) { binding: TransactionReportingBaseBinding ->
            binding.setVariable(BR.viewModel, viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressStepHandler.setupProgressToolbar(viewBinding.toolbar, ProgressStep.PROOF_OF_ID, 45)

        // StepContentEvent toggles loading. ErrorResult shows a retry alert inside a coroutine.
        // StepResult loads the data and config and binds the current document.
        transactionReportingStepHandler.onStateChanged = { stepDescriptionEvent ->
            when (stepDescriptionEvent) {
                is StepContentEvent -> viewBinder.setLoading(stepDescriptionEvent.isLoading)
                is ErrorResult -> lifecycleScope.launch {
                    // Retry fetches the step again and Cancel closes the screen. Any other result
                    // leaves the screen as it is.
                    when (showAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                        AlertResult.ACTION -> transactionReportingStepHandler.fetchStep()
                        AlertResult.CANCEL -> finish()
                        else -> {
                        }
                    }
                }

                is StepResult -> {
                    // When the step has no data, this falls back to an empty record with no
                    // number, no type and no skipped types. The cast below throws if the config is
                    // of another type.
                    transactionReportingData = stepDescriptionEvent.stepDescription.data as TransactionReportingData?
                        ?: TransactionReportingData(null, null, emptyList())
                    documentConfigs = (stepDescriptionEvent.stepDescription.config as TransactionReportingConfig).options
                    // The raw data is passed here, not the fallback, so null data means nothing is
                    // treated as skipped and nothing is prefilled.
                    bindDocumentData(
                        stepDescriptionEvent.stepDescription.data as TransactionReportingData?,
                        documentConfigs[currentDocumentIndex]
                    )
                    // When there is no previous step, a close icon replaces the default up arrow.
                    if (!transactionReportingStepHandler.hasPreviousStep()) {
                        val closeOnboardingIcon = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_close
                        )
                        viewBinding.toolbar.navigationIcon = closeOnboardingIcon
                    }
                }
            }
        }
        viewBinding.errorInput.refreshErrorMessage()
        // This turns on animation for size changes inside rootLayout, not only for views being
        // added or removed.
        viewBinding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        trackingDialogHandler.showIfRequired(
            this,
            fragmentFactory as ProvidingFragmentFactory,
            featureFlagProvider.isEnabled(FeatureFlag.AbFlag.SHOW_AFTER_PROOF_OF_ID)
        )
        // The seen flag is set on every creation, before any input is made.
        userSessionStorage.setFlag(TransactionReportingSeenFlag, true)
        // Back presses are passed to the step handler through the disclaimer helper.
        closeDisclaimerHandler.setupBackCallback(this, null) {
            transactionReportingStepHandler.handleBackButton()
        }
    }

    private fun onSkipClick() {
        // Only the ACTION result of the confirmation skips the document. Dismissing it keeps the
        // current one.
        AlertUtils.showAlert(
            this,
            null,
            getString(R.string.onboarding_nin_confirmation),
            AlertStyle.Confirmation(R.string.common_confirm)
        ) { if (it == AlertResult.ACTION) moveToNextDocument() }
    }

    private fun onNextClick() {
        // Only the current document's number and type are stored. Later documents are not shown
        // before submitting.
        transactionReportingData = transactionReportingData.copy(
            identityNumber = viewBinder.getErrorEditTextViewBinder()?.value,
            identityNumberType = documentConfigs[currentDocumentIndex].type
        )
        submit()
    }

    private fun onValidityChange(isValid: Boolean) {
        // Next is shown only when the validator passes and the text is not empty. A rule that
        // accepts empty text still hides Next.
        viewBinder.setShowNext(isValid && viewBinder.getErrorEditTextViewBinder()?.value?.isNotEmpty() == true)
    }

    private fun bindDocumentData(data: TransactionReportingData?, config: TransactionReportingIdTypeConfig) {
        // Types that are already skipped are passed over by advancing. moveToNextDocument calls
        // back into this method, so the chain goes on until it reaches an unskipped type or
        // submits after the last one. For example, with options [A, B, C] and A skipped, index 0
        // moves on and B is bound at index 1.
        if (data?.skippedIdentityNumberTypes?.contains(config.type) == true) {
            moveToNextDocument()
            return
        }

        // The analytics screen is keyed by the document type's name.
        TransactionReportingAnalyticsData(config.type.name)
            .let(analyticsManager::setScreenListener)

        viewBinder.setTitle(config.displayName)
        viewBinder.setShowSkip(config.skippable)
        // The label reads Confirm only when the stored number belongs to this type, and Next
        // otherwise.
        viewBinder.setNextButtonText(if (data?.identityNumber != null && data.identityNumberType == config.type) {
            getString(R.string.common_confirm)
        } else {
            getString(R.string.market_order_button_next)
        })

        EditTextBinding(::onValidityChange).apply {
            hint = config.example
            validator = RegexValidator(config.validationRule)
            // Capital-letter input is combined with the input class chosen for the config's
            // keyboard type.
            inputType =
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or inputTypeFor(
                    config.keyboardType
                )
            // The field is prefilled only when the stored type matches this document. Otherwise it
            // starts empty.
            if (data != null && data.identityNumberType == config.type && data.identityNumber != null) {
                value = data.identityNumber
            }
            viewBinder.setErrorEditTextViewBinder(this)
        }

        viewBinding.errorInput.apply {
            // The !! throws if the input layout has no view with this id.
            val editText = findViewById<EditText>(R.id.input_edit_text)!!
            // An AllCaps filter is added so typed letters become uppercase, matching the
            // cap-characters input type.
            editText.filters += InputFilter.AllCaps()
            refreshErrorMessage()
            documentTextWatcher?.let(editText::removeTextChangedListener)
            // The new watcher gets this document's data and config and is kept for removal on the
            // next bind.
            editText.addTextChangedListener(TransactionReportingTextWatcher(data, this@TransactionReportingActivity, config).also { documentTextWatcher = it })
        }
    }

    private fun moveToNextDocument() {
        // This is the type of the document being left.
        val identityNumberType = documentConfigs[currentDocumentIndex].type
        // The type is added only when it is not already listed, so chaining through skipped types
        // adds no duplicates.
        if (transactionReportingData.skippedIdentityNumberTypes?.contains(identityNumberType) != true) {
            transactionReportingData = transactionReportingData.let {
                it.copy(
                    identityNumber = it.identityNumber,
                    identityNumberType = it.identityNumberType,
                    skippedIdentityNumberTypes = (it.skippedIdentityNumberTypes ?: emptyList())
                        .plus(identityNumberType)
                )
            }
        }
        // With three options, index 0 moves to 1 and index 1 moves to 2. At index 2 the record is
        // submitted instead.
        if (currentDocumentIndex < documentConfigs.size - 1) {
            bindDocumentData(transactionReportingData, documentConfigs[++currentDocumentIndex])
        } else {
            submit()
        }
    }

    private fun submit() {
        // The button shows loading until navigation finishes or an error clears it.
        viewBinder.setButtonLoading(true)
        // The job is passed to jobIdlingResource.track, like every coroutine launched here.
        lifecycleScope.launch { submitTransactionReporting() }.let(jobIdlingResource::track)
    }

    private suspend fun submitTransactionReporting() {
        try {
            // process returns the next step description. Navigation runs in its own tracked
            // coroutine.
            stepModel.process(transactionReportingData).let { stepDescription ->
                lifecycleScope.launch {
                    nextStep(stepDescription)
                }.let(jobIdlingResource::track)
            }
        } catch (e: HttpError) {
            // The button loading state is cleared before the alert so the screen is usable again.
            // Retry submits the same record again.
            viewBinder.setButtonLoading(false)
            // Any result other than Retry leaves the record unchanged and the button usable.
            when (showAlert(e, AlertStyle.Retry)) {
                AlertResult.ACTION -> submit()
                else -> {
                }
            }
        }
    }

    /**
     * On success the screen returns RESULT_OK and finishes, so the caller sees that the step is
     * complete.
     */
    private suspend fun nextStep(stepDescription: StepDescription<*, *>) {
        try {
            onboardingCoordinator.navigateTo(
                stepDescription,
                this,
                ""
            )
            setResult(Activity.RESULT_OK)
            finish()
        } catch (e: HttpError) {
            // Retry navigates again with the same description without processing the record again.
            // Any other result only clears the button's loading state.
            when (showAlert(e, AlertStyle.Retry)) {
                AlertResult.ACTION -> {
                    lifecycleScope.launch {
                        nextStep(stepDescription)
                    }.let(jobIdlingResource::track)
                }

                else -> viewBinder.setButtonLoading(false)
            }
        }
    }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, TransactionReportingActivity::class.java)
    }
}
