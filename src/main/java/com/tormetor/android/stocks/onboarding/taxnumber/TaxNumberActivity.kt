/*
 * Shows an onboarding screen that collects a tax identification number and optionally a second one
 * for another tax residence, then submits them and moves to the next onboarding step. The step
 * handler pushes loading, error and step-content states into the activity, and each step result is
 * turned into title, hint, validator and keyboard settings by setupConfig. The Next button follows
 * a three-state flag: unset means the tax country question is asked next, true means the secondary
 * number screen is shown, and false means the data is submitted. The collected data and that flag
 * survive recreation through the saved instance state. Submitting, skipping and reaching the next
 * step each run in lifecycle coroutines tracked by the idling resource, and each HTTP error offers
 * a retry that reruns the same call.
 */
package com.tormetor.android.stocks.onboarding.taxnumber

import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.events.OnboardingTaxNumber
import app.databinding.TaxNumberBaseBinding
import app.onboarding3.ConfigKeys
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.util.edittext.validator.LengthValidator
import com.tormetor.android.stocks.common.util.edittext.validator.RegexValidator
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.taxNumber.TaxNumberStep
import com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberExtraInfoActivity
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import disclaimer.CloseDisclaimerHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.activity.enableEdgeToEdge
import androidx.core.view.doOnPreDraw
import android.view.View
import com.tormetor.android.stocks.onboarding.inputTypeFor
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberStep as TaxNumberStepModel
import annotations.OnboardingScreen

/**
 * Hosts both the primary and the secondary tax number screens in one layout; which one is shown
 * depends on hasSecondaryTaxNumber and on the config passed to setupConfig.
 */
@AndroidEntryPoint
@OnboardingScreen
class TaxNumberActivity : ProofOfIdReminderSummaryHiltBase(6) {

    @Inject lateinit var taxNumberStepHandler: TaxNumberStepHandler
    @Inject lateinit var progressStepHandler: ProgressStepHandler
    @Inject lateinit var checkpointHandler: OnboardingCheckpointNavigator
    @Inject lateinit var closeDisclaimerHandler: CloseDisclaimerHandler

    /**
     * Holds the primary number, filled in when Next is first pressed, plus any secondary number
     * attached later; this is what submit sends.
     */
    private var taxNumberData: TaxNumberData? = null
    /**
     * Holds the domicile country code and the number typed on the secondary screen; the value
     * starts empty and is filled in on Next.
     */
    private var secondaryTaxNumber: SecondaryTaxNumber? = null
    /**
     * null means the tax country question has not been answered yet, true means the secondary
     * screen is showing, and false means there is no second residence.
     */
    private var hasSecondaryTaxNumber: Boolean? = null
    private lateinit var viewBinder: TaxNumberObservable
    private lateinit var viewBinding: TaxNumberBaseBinding
    @Inject lateinit var crmManager: CrmEventListener
    @Inject lateinit var featureFlagProvider: AccountFeatureMarker
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var stepModel: TaxNumberStepModel
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Its ordinal marks the active step in the progress widget set up in onCreate.
     */
    private val onboardingStep: OnboardingStep = OnboardingStep.ID_MIFID_TAX

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val taxCountryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val country = result.data?.getParcelableExtra<Country>("secondary_tax_country")
            // Only an OK result that carries a Country moves to the secondary screen. Result code 2
            // (no second tax residence) submits; any other result clears loading, and the flag
            // returns to true if the secondary screen is still shown, else stays as it was.
            if (result.resultCode == RESULT_OK && country != null) {
                hasSecondaryTaxNumber = true
                setupSecondaryTaxNumberScreen(country)
            } else if (result.resultCode == 2) {
                hasSecondaryTaxNumber = false
                submit()
            } else {
                if (hasSecondaryTaxNumber == null && secondaryTaxNumber != null) hasSecondaryTaxNumber = true
                viewBinder.setLoading(false)
            }
        }

    companion object {
        private const val EXTRA_KEY_TAX_NUMBER_DATA = "tax_number_data"
        private const val EXTRA_KEY_SECONDARY_TIN = "secondary_tax_number"
        private const val EXTRA_KEY_HAS_SECONDARY_TIN = "has_secondary_tax_number"

        fun createIntent(context: Context): Intent =
            Intent(context, TaxNumberActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a fresh start savedInstanceState is null, so all three fields stay null and the flow
        // starts at the primary number.
        with(savedInstanceState) {
            taxNumberData =
                this?.let {
                    // From API 33 the typed getSerializable is used; older versions use the
                    // deprecated call with a safe cast, so a value of the wrong type becomes null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(EXTRA_KEY_TAX_NUMBER_DATA, TaxNumberData::class.java)
                    } else {
                        @Suppress("DEPRECATION") it.getSerializable(EXTRA_KEY_TAX_NUMBER_DATA)
                            as? TaxNumberData
                    }
                }
            secondaryTaxNumber =
                this?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(EXTRA_KEY_SECONDARY_TIN, SecondaryTaxNumber::class.java)
                    } else {
                        @Suppress("DEPRECATION") it.getSerializable(EXTRA_KEY_SECONDARY_TIN)
                            as? SecondaryTaxNumber
                    }
                }
            // containsKey is checked because getBoolean would return false for a missing key,
            // which would wrongly mean no second residence; onSaveInstanceState writes the key
            // only when the flag is set.
            hasSecondaryTaxNumber =
                if (this?.containsKey(EXTRA_KEY_HAS_SECONDARY_TIN) == true)
                    this.getBoolean(EXTRA_KEY_HAS_SECONDARY_TIN)
                else null
        }

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder =
            TaxNumberObservable(
                {
                    // Next button handler. For example, with the flag null and "123" typed,
                    // taxNumberData becomes (123, no secondary), the country question opens, and
                    // the launcher callback decides what follows.
                    hasSecondaryTaxNumber.let {
                        when (it) {
                            null -> {
                                taxNumberData =
                                    TaxNumberData(viewBinder.getErrorEditTextViewBinder()?.value, null)
                                taxCountryLauncher.launch(
                                    TaxCountryQuestionActivity.createIntent(this))
                                viewBinder.setLoading(true)
                            }

                            true -> {
                                // If secondaryTaxNumber is null, the copy is null too, so
                                // taxNumberData ends up with no secondary number.
                                secondaryTaxNumber
                                    ?.copy(
                                        taxNumberValue = viewBinder.getErrorEditTextViewBinder()?.value ?: "")
                                    .also { secondaryTaxNumber = it }
                                taxNumberData =
                                    taxNumberData?.copy(secondaryTaxNumber = secondaryTaxNumber)
                                submit()
                            }
                            false -> {
                                submit()
                            }
                        }
                    }
                },
                {
                    (fragmentFactory
                        .instantiate(classLoader, SkipTinConfirmationDialogFragment::class.java.name) as SkipTinConfirmationDialogFragment)
                        .show(supportFragmentManager, "SkipTinConfirmationDialogFragment")
                })
                .apply {
                    setStepProgress(
                        OnboardingProgressObservable().also { it.setActiveSteps(onboardingStep.ordinal) })
                    // A first binding so validity callbacks work before the step config arrives;
                    // setupConfig replaces it.
                    setErrorEditTextViewBinder(EditTextBinding(onValidityChange = { onValidityChange(it) }))
                }

        viewBinding =
            this.setDataBindingContentView<TaxNumberBaseBinding>(R.layout.activity_tax_number_onboarding) {
                setVariable(BR.viewModel, viewBinder)
            }
        setSystemBarsStyle(viewBinding.root, true)
        setSupportActionBar(viewBinding.progressToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressStepHandler.setupProgressToolbar(viewBinding.progressToolbar, ProgressStep.PROOF_OF_ID, 70)

        // The handler reports loading changes, errors and the loaded step; only StepResult
        // configures the input.
        taxNumberStepHandler.onStateChanged = { state ->
            when (state) {
                is StepContentEvent -> {
                    viewBinder.setLoading(state.isLoading)
                }
                is ErrorResult -> {
                    lifecycleScope
                        .launch {
                            when (this@TaxNumberActivity.showAlert(
                                state.httpError, AlertStyle.Retry)) {
                                // Retry asks the handler to load the step again, and cancel closes
                                // the screen.
                                AlertResult.ACTION -> taxNumberStepHandler.fetchStep()

                                AlertResult.CANCEL -> finish()
                                else -> Unit
                            }
                        }
                        .also { jobIdlingResource.track(it) }
                }
                is StepResult -> {
                    // The step data may be absent, but the config is cast as non-null; when a
                    // secondary number exists, its domicile country selects the second-residence
                    // title.
                    setupConfig(
                        state.stepDescription.data as TaxNumberData?,
                        state.stepDescription.config as TaxNumberConfig,
                        secondaryTaxNumber?.taxNumberDomicile?.let { Country(it) })
                }
            }
        }

        viewBinding.root.trackViewUntilDrawn()
        analyticsManager.setScreenListener(OnboardingTaxNumber())

        // Skipping happens only when the confirmation dialog answers TRUE under this key (its cancel
        // answers FALSE). The skip button itself just opens the dialog.
        supportFragmentManager.setFragmentResultListener("SKIP_TIN_REQUEST", this) { _, bundle ->
            if (bundle.getBoolean("DIALOG_BUNDLE_KEY")) skipDocument()
        }

        // Closing the secondary tax number screen goes back to the tax country question.
        closeDisclaimerHandler.setupBackCallback(this, null) {
            if (hasSecondaryTaxNumber == true) {
                // Clearing the flag makes the question's answer decide again; if the question is
                // dismissed without an answer, the launcher restores true because
                // secondaryTaxNumber is still set.
                hasSecondaryTaxNumber = null
                taxCountryLauncher.launch(TaxCountryQuestionActivity.createIntent(this))
                viewBinder.setLoading(true)
            } else {
                taxNumberStepHandler.handleBackButton()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values may be null; putSerializable stores null, and restoring it gives null again.
        outState.putSerializable(EXTRA_KEY_TAX_NUMBER_DATA, taxNumberData)
        outState.putSerializable(EXTRA_KEY_SECONDARY_TIN, secondaryTaxNumber)
        hasSecondaryTaxNumber?.let { outState.putBoolean(EXTRA_KEY_HAS_SECONDARY_TIN, it) }
    }

    /**
     * Can run more than once: once for the primary step and again for each secondary country. Each
     * run replaces the title, subtitle, helper and input binding.
     */
    private fun setupConfig(
        taxNumberData: TaxNumberData?,
        taxNumberConfig: TaxNumberConfig,
        taxDomicileCountry: Country?
    ) {
        viewBinder.setSkipVisible(taxNumberConfig.skippable)
        // Language variants are detected from the display name text. For example, "STEUER-ID"
        // matches the German case because case is ignored.
        val isDe = taxNumberConfig.displayName.equals("steuer-id", ignoreCase = true)
        val isFr =
            taxNumberConfig.displayName.equals(
                "Numéro d'identification Fiscale", ignoreCase = true)

        // The German title wins. With a domicile country and an empty display name, the title is
        // built from the country's localized name; otherwise the display name is used.
        viewBinder.setTitle(
            when {
                isDe -> getString(R.string.onboarding_tax_number_info_de_title)
                taxDomicileCountry != null -> {
                    if (taxNumberConfig.displayName.isNullOrEmpty())
                        getString(
                            R.string.onboarding_second_tax_number_title,
                            taxDomicileCountry.getLocalizedName())
                    else taxNumberConfig.displayName
                }
                else -> taxNumberConfig.displayName
            })

        viewBinder.setSubtitle(
            when {
                isDe -> getString(R.string.onboarding_tax_number_info_de_subtitle)
                else -> getString(R.string.onboarding_nin_disclaimer)
            })

        val isUseToolTipNewKeyFlagEnabled =
            featureFlagProvider.isEnabled(
                FeatureFlag.AbFlag.APP_ONBOARDING_TAX_NUMBER_EXPERIMENT_USE_VARIANT
            )
        // The experiment variant applies only to the German and French configs and replaces the
        // German subtitle chosen above.
        if ((isDe || isFr) && isUseToolTipNewKeyFlagEnabled) {
            viewBinder.setSubtitle(getString(R.string.onboarding_nin_disclaimer_v2))
            viewBinder.setTinHelper(
                getString(R.string.onboarding_tax_number_info_tin_button_helper_v2))
            viewBinder.setShowExtraInfo(true)
            // Opens a remotely configured helper link in a viewer. A bad URI or a missing handler
            // is printed and recorded to Crashlytics instead of crashing the screen.
            viewBinder.onSecondaryAction = {
                val tinHelperLink =
                    (crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.tinHelperLink) as String
                Intent(Intent.ACTION_VIEW).also {
                    try {
                        it.data = Uri.parse(tinHelperLink)
                        startActivity(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        } else if (isDe) {
            viewBinder.setShowExtraInfo(true)
            viewBinder.setTinHelper(getString(R.string.onboarding_tax_number_info_tin_button_helper))
            // Without the experiment, German users get an in-app info screen instead of a link.
            viewBinder.onSecondaryAction = {
                startActivity(TaxNumberExtraInfoActivity.createIntent(this))
            }
        }
        // Replaces the whole input binding, so any text typed before is lost unless it comes back
        // through taxNumberData; on the secondary screen null is passed, so the field starts
        // empty.
        viewBinder.setErrorEditTextViewBinder(
            EditTextBinding(onValidityChange = { onValidityChange(it) })
                .also { editTextBinding ->
                    editTextBinding.hint = taxNumberConfig.example ?: " "
                    // With a rule from the config, a regex validator is used; otherwise any
                    // non-empty value passes the length check.
                    editTextBinding.validator =
                        taxNumberConfig.validationRule?.let {
                            RegexValidator(it, "", true)
                        } ?: LengthValidator(minLength = 1)
                    editTextBinding.value = taxNumberData?.taxNumber ?: ""
                    // Capital letters are always requested, combined by bitwise OR with the
                    // keyboard type from the config; with no keyboard type only the caps flag is
                    // set.
                    editTextBinding.inputType =
                        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                            (taxNumberConfig.keyboardType?.let { inputTypeFor(it) } ?: 0)
                })
        viewBinding.root.trackViewUntilDrawn()
        enableEdgeToEdge()
        // The secondary screen shows a back arrow because back returns to the country question. A
        // first step with no predecessor shows a close icon. In any other case the icon is left as
        // it was.
        if (hasSecondaryTaxNumber == true) {
            viewBinding.progressToolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_arrow)
        } else if (!taxNumberStepHandler.hasPreviousStep()) {
            viewBinding.progressToolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    /**
     * Internal so that the fragment result listener and other code in the module can start a skip.
     * On an HTTP error, choosing retry reruns the whole skip.
     */
    internal fun skipDocument() {
        lifecycleScope.launch {
            try {
                // Runs skipStep on the step processor, cast to the SDK TaxNumberStep type, and
                // passes the resulting next step to nextStep.
                val stepDescription = (stepModel.stepProcessor as TaxNumberStep).skipStep()
                nextStep(stepDescription)
            } catch (error: HttpError) {
                when (this@TaxNumberActivity.showAlert(error, AlertStyle.Retry)) {
                    AlertResult.ACTION -> skipDocument()

                    else -> Unit
                }
            }
        }.also { jobIdlingResource.track(it) }
    }

    /**
     * Resets the secondary number for the chosen country with an empty value, then loads that
     * country's config. Retry calls this method again, which resets the number once more.
     */
    private fun setupSecondaryTaxNumberScreen(taxDomicileCountry: Country) {
        secondaryTaxNumber = SecondaryTaxNumber(taxDomicileCountry.countryCode, "")
        viewBinder.setLoading(true)
        lifecycleScope
            .launch {
                try {
                    setupConfig(
                        null,
                        (stepModel.stepProcessor as TaxNumberStep).repository.getTaxNumberConfigForCountry(
                            (taxDomicileCountry).countryCode),
                        taxDomicileCountry)
                } catch (error: HttpError) {
                    // An error with code BOS_002 gets the simple alert style; every other error
                    // gets the retry style. Only the ACTION result reloads.
                    when (this@TaxNumberActivity.showAlert(
                        error,
                        if (error.errorCode == "BOS_002") AlertStyle.Simple()
                        else AlertStyle.Retry)) {
                        AlertResult.ACTION -> setupSecondaryTaxNumberScreen(taxDomicileCountry)
                        else -> Unit
                    }
                } finally {
                    // Loading is cleared on success, on error and on cancellation, but only after
                    // the alert has been dismissed.
                    viewBinder.setLoading(false)
                }
            }
            .also { jobIdlingResource.track(it) }
    }

    /**
     * Next is shown only for a valid, non-empty value, so a validator that accepts empty input
     * still cannot enable it.
     */
    private fun onValidityChange(valid: Boolean) {
        viewBinder.setShowNext(valid && !viewBinder.getErrorEditTextViewBinder()?.value.isNullOrEmpty())
    }

    /**
     * Sends taxNumberData, with any secondary number attached, through the step model.
     */
    private fun submit() {
        viewBinder.setButtonLoading(true)
        lifecycleScope
            .launch {
                var retry = false
                try {
                    val stepDescription = stepModel.process(taxNumberData)
                    nextStep(stepDescription)
                } catch (error: HttpError) {
                    when (this@TaxNumberActivity.showAlert(
                        error,
                        if (error.errorCode == "BOS_002") AlertStyle.Simple()
                        else AlertStyle.Retry)) {
                        // The retry is deferred until after finally, so the loading flags are
                        // cleared before submit sets the button loading again.
                        AlertResult.ACTION -> retry = true
                        else -> {
                            // Any other answer starts a fresh instance of this screen and closes
                            // this one. The new instance has no saved state, so the flow restarts
                            // from the primary number.
                            startActivity(createIntent(this@TaxNumberActivity))
                            finish()
                        }
                    }
                } finally {
                    viewBinder.setButtonLoading(false)
                    viewBinder.setLoading(false)
                }
                if (retry) submit()
            }
            .also { jobIdlingResource.track(it) }
    }

    /**
     * Runs in its own coroutine, so callers return at once. Only after the next screen has been
     * started is RESULT_OK set and this activity finished.
     */
    private fun nextStep(stepDescription: StepDescription<*, *>) {
        lifecycleScope
            .launch {
                try {
                    showCheckpointAndGoToNextStep(stepDescription)
                    setResult(RESULT_OK)
                    finish()
                } catch (e: HttpError) {
                    when (showAlert(e, AlertStyle.Retry)) {
                        AlertResult.ACTION -> nextStep(stepDescription)
                        else -> Unit
                    }
                }
            }
            .also { jobIdlingResource.track(it) }
    }

    private suspend fun showCheckpointAndGoToNextStep(
        stepDescription: StepDescription<*, *>
    ) {
        // The checkpoint reports personal details and proof of ID as complete, and it receives the
        // next step so it can continue from there.
        val checkpointIntent =
            checkpointHandler.createContinueIntent(
                navIconRes = R.drawable.ic_close,
                titleRes = R.string.onboarding_checkpoint_poi_completed_title,
                currentStatus =
                    listOf(
                        OnboardingCheckpointViewState(
                            step = ProgressStep.PERSONAL_DETAILS,
                            status = ProgressStepStatus.COMPLETE,
                        ),
                        OnboardingCheckpointViewState(
                            step = ProgressStep.PROOF_OF_ID,
                            status = ProgressStepStatus.COMPLETE,
                        ),
                    ), nextStepDescription = stepDescription)
        // With no checkpoint intent, the coordinator navigates straight to the next step. Unlike
        // the checkpoint branch, that call suspends until navigation has been started.
        if (checkpointIntent != null) {
            startActivity(checkpointIntent)
        } else {
            onboardingCoordinator.navigateTo(
                stepDescription,
                this@TaxNumberActivity,
                ""
            )
        }
    }

    /** Keeps the idling resource busy until [this] view has been drawn once. */
    private fun View.trackViewUntilDrawn() {
        // Each call is balanced by exactly one release on the next pre-draw. onCreate and each
        // setupConfig run both call this method.
        countingIdlingResource.acquire()
        doOnPreDraw { countingIdlingResource.release() }
    }
}
