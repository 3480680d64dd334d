/*
 * Runs the onboarding tax-number screen. It shows one input for the main tax number, asks through
 * a separate question screen whether a secondary tax number exists, and if so reuses the same
 * input for that country before submitting. Step description events from taxNumberStepHandler go
 * to handleStepDescription, which builds the input in setupConfig. Next clicks, the question
 * result, submit and nextStep then carry the typed values into stepModel and
 * onboardingCoordinator. The nullable Boolean hasSecondaryTaxNumber marks the phase and is read by
 * the click, back and toolbar logic. A confirmation dialog gates skipping.
 */
package com.tormetor.android.stocks.app.onboarding.taxnumber

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.taxNumber.SecondaryTaxNumber
import com.tormetor.android.onboarding.domain.step.taxNumber.TaxNumberConfig
import com.tormetor.android.onboarding.domain.step.taxNumber.TaxNumberData
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.taxnumber.info.TaxNumberExtraInfoActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import databinding.ActivityTaxNumberOnboardingBinding
import dialog.BaseDialogFragment
import edittext.ErrorEditTextViewBinder
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import extensions.showSoftKeyboard
import javax.inject.Inject
import keyboard.toInputType
import leanplum.LeanplumKeys
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboardingflow.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment
import taxnumberstep.TaxNumberStepModel
import taxnumberstep.TaxNumberViewBinder
import validation.DefaultTextValidator
import validation.RegexTextValidator

@OnboardingScreen
class TaxNumberActivity : StocksActivity() {

    /**
     * Supplies step description events through onStepDescriptionEventHandler. It also refetches on
     * retry, answers hasPreviousLink and handles back presses outside the secondary phase.
     */
    @Inject
    lateinit var taxNumberStepHandler: TaxNumberStepHandler

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Backs the three network actions: secondary config lookup, finalizeStep and skipStep. Each
     * runs inside manageCoroutine with an error alert on HttpError.
     */
    @Inject
    lateinit var stepModel: TaxNumberStepModel

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    private lateinit var viewBinder: TaxNumberViewBinder

    @Inject
    lateinit var leanplumManager: LeanplumManager

    /**
     * Registered as a field initializer, since the Activity Result API requires registration
     * before the activity is started. Any result code other than the three handled here is ignored
     * and leaves loading unchanged.
     */
    private val secondaryTaxResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                // A result without the extra throws IllegalArgumentException; the value is then
                // cast to Country.
                val secondaryTaxCountry = result.data?.let { data ->
                    data.getParcelableExtra<Parcelable>("secondary_tax_country")
                        ?: throw IllegalArgumentException(
                            "Expected secondary_tax_country to have non-null ${Country::class.java.simpleName}"
                        )
                } as Country
                // Set before the secondary setup, so setupBackButton shows the back icon and the
                // next Next click attaches the secondary number.
                hasSecondaryTaxNumber = true
                setupSecondaryTaxNumberScreen(secondaryTaxCountry)
                // Clears the spinner that onNextClick or onBackPressed turned on when launching
                // the question screen.
                viewBinder.loading = false
            }
            // user answered that there is no secondary tax number
            2 -> {
                // Later Next clicks now submit directly. The payload is the taxNumberData captured
                // on the first click, with secondaryTaxNumber null.
                hasSecondaryTaxNumber = false
                submit()
            }
            RESULT_CANCELED -> {
                // Back to the undecided phase, so the next Next click asks the question again.
                hasSecondaryTaxNumber = null
                viewBinder.loading = false
            }
        }
    }

    /**
     * Main number captured on the first Next click and sent as the payload of finalizeStep.
     */
    @State
    var taxNumberData: TaxNumberData? = null

    /**
     * Phase marker: null means the main number is being entered, true means the secondary number
     * is being entered, false means the user said there is none.
     */
    @State
    var hasSecondaryTaxNumber: Boolean? = null

    /**
     * Country code plus the secondary number. It is created blank in setupSecondaryTaxNumberScreen
     * and filled in on Next.
     */
    @State
    var secondaryTaxNumber: SecondaryTaxNumber? = null

    /**
     * Its ordinal becomes the progress indicator's activeSteps.
     */
    private val onboardingStep = OnboardingStep.ID_MIFID_TAX

    private lateinit var viewBinding: ActivityTaxNumberOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // This first ErrorEditTextViewBinder is a placeholder; setupConfig replaces it once a
        // config arrives.
        viewBinder = TaxNumberViewBinder(::onNextClick, onSkipClick = ::onSkipClick).apply {
            stepProgress = StepProgress().apply { activeSteps = getOnboardingStep().ordinal }
            errorEditTextViewBinder = ErrorEditTextViewBinder(::onValidityChange)
        }

        // The layout is bound only after viewBinder is fully built, so it binds to the configured
        // object.
        viewBinding = setDataBindingContentView(R.layout.activity_tax_number_onboarding) {
            viewBinder = this@TaxNumberActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Assigned after the views exist, because success events reach setupConfig, which uses
        // viewBinding.
        taxNumberStepHandler.onStepDescriptionEventHandler = {
            handleStepDescription(it)
        }

        viewBinding.taxNumberInput.requestEditTextFocus()
        analyticsManager.sendEvent(AnalyticsEvents.TinScreenViewed())

        // Receives the skip dialog's answer. A missing or non-Boolean value is ignored, and false
        // does nothing.
        supportFragmentManager.setFragmentResultListener(
            "SKIP_TIN_REQUEST",
            this
        ) { _, bundle ->
            val result = bundle["DIALOG_BUNDLE_KEY"] ?: return@setFragmentResultListener
            if (result !is Boolean) {
                return@setFragmentResultListener
            }
            if (result) {
                analyticsManager.sendEvent(AnalyticsEvents.TinSkipConfirmed())
                skipDocument()
            }
        }
    }

    private fun handleStepDescription(stepDescriptionEvent: StepDescriptionEvent<TaxNumberData, TaxNumberConfig>) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.SuccessEvent -> {
                val taxNumberData = stepDescriptionEvent.stepDescription.data
                val config = stepDescriptionEvent.stepDescription.config
                // A secondary country already chosen is passed on, so the title can use its name.
                val secondaryTaxCountry = secondaryTaxNumber?.taxNumberDomicile?.let(::Country)
                setupConfig(taxNumberData, config, secondaryTaxCountry)
            }
            is StepDescriptionEvent.ErrorEvent -> {
                // Retry refetches the step and cancel closes the screen; any other answer keeps
                // the screen as it is.
                manageCoroutine {
                    when (showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> taxNumberStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> Unit
                    }
                }
            }
            is StepDescriptionEvent.LoadingEvent -> viewBinder.loading = stepDescriptionEvent.isLoading
        }
    }

    /**
     * Example: the first click with "1234" stores TaxNumberData("1234", null) and opens the
     * question. After a yes and a second click with "AB9", secondaryTaxNumber becomes (code,
     * "AB9") and is copied into taxNumberData before submit.
     */
    private fun onNextClick() {
        when {
            // should go to secondary tax question step
            hasSecondaryTaxNumber == null -> {
                taxNumberData = TaxNumberData(viewBinder.errorEditTextViewBinder?.value, secondaryTaxNumber = null)
                secondaryTaxResult.launch(TaxCountryQuestionActivity.newIntent(this))
                viewBinder.loading = true
            }

            // should submit together with the secondary tax number
            hasSecondaryTaxNumber == true -> {
                // copy keeps the country code set in setupSecondaryTaxNumberScreen and replaces
                // only the typed number.
                secondaryTaxNumber = secondaryTaxNumber?.copy(taxNumber = viewBinder.errorEditTextViewBinder?.value.orEmpty())
                taxNumberData = taxNumberData?.copy(secondaryTaxNumber = secondaryTaxNumber)
                submit()
            }

            // no secondary tax number found
            hasSecondaryTaxNumber == false -> submit()
        }
    }

    /**
     * The dialog is created through fragmentFactory. Its answer returns through the
     * "SKIP_TIN_REQUEST" listener set in onCreate.
     */
    private fun onSkipClick() {
        (fragmentFactory.instantiate(
            classLoader,
            SkipTinConfirmationDialogFragment::class.java.name
        ) as BaseDialogFragment).show(supportFragmentManager, "SkipTinConfirmationDialogFragment")
    }

    private fun onValidityChange(isValid: Boolean) {
        // Next appears only when the validator passes and the field is non-empty. A regex that
        // accepts "" still leaves Next hidden for an empty field.
        viewBinder.showNext = isValid && viewBinder.errorEditTextViewBinder?.value.isNullOrEmpty().not()
    }

    private fun setupBackButton() {
        val toolbar = viewBinding.toolbar

        // The secondary phase wins over the previous-link check. In the remaining case the toolbar
        // keeps its current icon.
        when {
            // back icon while the secondary tax number is entered, close icon when there is no previous step
            hasSecondaryTaxNumber == true -> {
                toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
            }

            !taxNumberStepHandler.hasPreviousLink() -> {
                toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
            }

            else -> Unit
        }
    }

    /**
     * Called for the main step with its saved data and for a secondary country with null data,
     * which leaves the field empty.
     */
    private fun setupConfig(taxNumberData: TaxNumberData?, config: TaxNumberConfig, country: Country?) {
        viewBinder.skipVisible = config.skippable

        // The German and French variants are detected by comparing displayName case-insensitively
        // with fixed strings.
        val isGermanTin = config.displayName.equals(other = "steuer-id", ignoreCase = true)
        val isFrenchNin = config.displayName.equals(other = "Numéro d'identification Fiscale", ignoreCase = true)

        if (isGermanTin) {
            viewBinder.title = getString(R.string.onboarding_tax_number_info_de_title)
            viewBinder.subtitle = getString(R.string.onboarding_tax_number_info_de_subtitle)
            viewBinder.showExtraInfo = true
            viewBinder.tinHelper = getString(R.string.onboarding_tax_number_info_tin_button_helper)
            viewBinder.onExtraInfoClick = {
                startActivity(TaxNumberExtraInfoActivity.newIntent(this))
            }
        } else {
            // With a country, a non-empty config displayName wins, otherwise the formatted title
            // with the country's name is used. Without a country, displayName is used as is.
            viewBinder.title = country?.let { countryNotNull ->
                config.displayName
                    .takeUnless { it.isNullOrEmpty() }
                    ?: getString(R.string.onboarding_second_tax_number_title, countryNotNull.displayName)
            } ?: config.displayName
            viewBinder.subtitle = getString(R.string.onboarding_nin_disclaimer)
        }

        // When this flag is true for the German or French config, it overrides the subtitle,
        // helper and extra-info click set above. The click then opens an external link.
        val showSteuerIdMessage = leanplumManager.valueOrDefault(LeanplumKeys.app_OnboardingTaxNumber_Experiment_UseVariant)
        if ((isGermanTin || isFrenchNin) && showSteuerIdMessage) {
            viewBinder.subtitle = getString(R.string.onboarding_nin_disclaimer_v2)
            viewBinder.tinHelper = getString(R.string.onboarding_tax_number_info_tin_button_helper_v2)
            viewBinder.showExtraInfo = true
            viewBinder.onExtraInfoClick = {
                val tinHelperLink = leanplumManager.valueOrDefault(LeanplumKeys.app_Onboarding_TIN_Helper_Link)
                Intent(Intent.ACTION_VIEW).apply {
                    // If parsing fails, or no installed app opens the link, the error is logged
                    // and nothing is started.
                    try {
                        data = Uri.parse(tinHelperLink)
                        startActivity(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val crashlytics = Firebase.crashlytics
                        crashlytics.recordException(e)
                    }
                }
            }
        }

        viewBinder.errorEditTextViewBinder = ErrorEditTextViewBinder(::onValidityChange).apply {
            hint = config.example ?: " "
            // With a validation rule the regex validator is used; without one, any value of at
            // least one character passes.
            validator = config.validationRule?.let { RegexTextValidator(true, it) } ?: DefaultTextValidator(minLength = 1)
            value = taxNumberData?.taxNumber.orEmpty()
            // The "or" always adds the caps flag. With no keyboardType the input type is 0 plus
            // that flag only.
            inputType = ((config.keyboardType?.toInputType() ?: 0) or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        }

        viewBinding.taxNumberInput.requestEditTextFocus()
        showSoftKeyboard()

        // Runs last, so it sees hasSecondaryTaxNumber already set to true in the secondary flow.
        setupBackButton()
    }

    private fun setupSecondaryTaxNumberScreen(country: Country) {
        val countryCode = country.countryCode
        // Each run starts the secondary number blank for the chosen country.
        secondaryTaxNumber = SecondaryTaxNumber(countryCode, "")

        viewBinder.loading = true
        manageCoroutine {
            try {
                val config = stepModel.getSecondaryTaxNumberConfiguration(countryCode)
                setupConfig(null, config, country)
            } catch (error: HttpError) {
                // "BOS_002" gets a simple alert and any other code a retry alert. Only ACTION
                // reruns this method with the same country.
                val alertStyle =
                    if (error.errorCode == "BOS_002") AlertStyle.Simple()
                    else AlertStyle.Retry
                when (showErrorAlert(error, alertStyle)) {
                    AlertAction.ACTION -> setupSecondaryTaxNumberScreen(country)
                    else -> Unit
                }
            } finally {
                // Runs after any error alert has been answered, on success and failure alike.
                viewBinder.loading = false
            }
        }
    }

    private fun skipDocument() {
        manageCoroutine {
            try {
                nextStep(stepModel.skipStep())
            } catch (error: HttpError) {
                // A retry calls skipDocument again; any other answer leaves the user on this
                // screen.
                when (showErrorAlert(error, AlertStyle.Retry)) {
                    AlertAction.ACTION -> skipDocument()
                    else -> Unit
                }
            }
        }
    }

    private fun submit() {
        // Shows progress on the button until the finally block clears it.
        viewBinder.buttonLoading = true

        manageCoroutine {
            try {
                val step = stepModel.finalizeStep(taxNumberData)
                nextStep(step)
            } catch (error: HttpError) {
                val alertStyle =
                    if (error.errorCode == "BOS_002") AlertStyle.Simple()
                    else AlertStyle.Retry
                when (showErrorAlert(error, alertStyle)) {
                    AlertAction.ACTION -> submit()
                    else -> {
                        // Any answer other than retry starts a fresh instance of this screen with
                        // an empty intent and finishes this one.
                        startActivity(newIntent(context = this@TaxNumberActivity))
                        finish()
                    }
                }
            } finally {
                viewBinder.buttonLoading = false
                // loading is cleared here too, because the "no secondary number" path arrives with
                // loading still on.
                viewBinder.loading = false
            }
        }
    }

    /**
     * RESULT_OK is set and the activity finished only after navigateTo returns. A retry resends
     * the same step.
     */
    private fun nextStep(step: StepDescription<TaxNumberData, NoConfig>) {
        manageCoroutine {
            try {
                onboardingCoordinator.navigateTo(step, activityContext = this@TaxNumberActivity)
                setResult(RESULT_OK)
                finish()
            } catch (error: HttpError) {
                when (showErrorAlert(error, AlertStyle.Retry)) {
                    AlertAction.ACTION -> {
                        nextStep(step)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onBackPressed() {
        when {
            // In the secondary phase, back reopens the question instead of leaving. The phase is
            // reset first, so a cancel from the question returns to the main-number phase.
            hasSecondaryTaxNumber == true -> {
                hasSecondaryTaxNumber = null
                secondaryTaxResult.launch(TaxCountryQuestionActivity.newIntent(this))
                viewBinder.loading = true
            }

            else -> taxNumberStepHandler.handleBackButton()
        }
    }

    override fun getOnboardingStep() = onboardingStep

    companion object {
        /**
         * The intent carries no extras and is reused by submit to restart the screen.
         */
        fun newIntent(context: Context) = Intent(context, TaxNumberActivity::class.java)
    }
}
