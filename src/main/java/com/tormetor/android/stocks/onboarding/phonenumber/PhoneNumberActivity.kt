/*
 * Runs the phone-number onboarding screen. onCreate builds a PhoneNumberFormState whose next
 * action is submit and binds it to the layout. It then listens to phoneNumberStepHandler: loading
 * events toggle the form, errors offer a retry, and a StepResult fills in the field's hint,
 * starting value, validator and focus behaviour. submit sends the typed number through
 * stepModel.process, then nextStep navigates through the coordinator and finishes with RESULT_OK;
 * an HttpError in either step shows a retry alert. Every coroutine launched here is passed to
 * jobIdlingResource.track.
 */
package com.tormetor.android.stocks.onboarding.phonenumber

import dagger.hilt.android.AndroidEntryPoint
import com.tormetor.android.stocks.common.app.showAlert
import android.content.Intent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputType
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberData
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import app.databinding.PhoneNumberBindingBase
import disclaimer.CloseDisclaimerHandler
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class PhoneNumberActivity : BaseActivity(26) {

    @Inject
    lateinit var closeDisclaimerHandler: CloseDisclaimerHandler

    private lateinit var viewBinding: PhoneNumberBindingBase
    /**
     * Set in onCreate before the layout is bound. onValidityChange and the step-handler callback
     * both read it, so neither may run before that assignment.
     */
    private lateinit var viewBinder: PhoneNumberFormState

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var stepModel: PhoneNumberStep

    @Inject
    lateinit var phoneNumberStepHandler: PhoneNumberStepHandler

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    /**
     * Its ordinal is passed to the progress observable as the number of active steps.
     */
    private val onboardingStep: OnboardingStep = OnboardingStep.PHONE_NUMBER

    /**
     * Created on first access, which in this file is the first StepResult, and then reused.
     */
    internal val phoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(applicationContext)
    }

    // Network country first, then the device locale, then the given default.
    fun resolveRegionCode(defaultCode: String): String {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only the network ISO is upper-cased, so "de" becomes "DE". With no network country the
        // string is empty and the locale's country is used; if that is empty too, defaultCode is
        // returned.
        return telephonyManager.networkCountryIso
            .uppercase()
            .ifBlank { Locale.getDefault().country }
            .ifBlank { defaultCode }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // submit is handed over as a function reference, so the form state triggers submission
        // without holding the activity's other members.
        val viewModel = PhoneNumberFormState(
            ::submit
        ).also {
            OnboardingProgressObservable().apply {
                setActiveSteps(onboardingStep.ordinal)
                it.setStepProgress(this)
            }

            // Every validity change of the phone field goes to onValidityChange, which decides
            // whether the next button shows.
            EditTextBinding(::onValidityChange).apply {
                inputType = InputType.TYPE_CLASS_PHONE
            }.let { item ->
                it.setErrorEditTextViewBinder(item)
            }
        }

        viewBinder = viewModel
        viewBinding = setDataBindingContentView<PhoneNumberBindingBase>(
            R.layout.activity_phone_number,
        ) {
            setVariable(BR.viewModel, viewBinder)
        }
        setSystemBarsStyle(viewBinding.root, true)

        setSupportActionBar(viewBinding.progressToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        progressStepHandler.setupProgressToolbar(
            toolbar = viewBinding.progressToolbar,
            newStep = ProgressStep.CONFIRMATIONS,
            currentPercent = 40,
        )

        // Every screen update after onCreate arrives through this single callback, including the
        // repeat delivery after a retry fetch.
        phoneNumberStepHandler.onStateChanged = { stepDescriptionEvent ->
            when (stepDescriptionEvent) {
                is StepContentEvent -> {
                    viewBinder.setLoading(stepDescriptionEvent.isLoading)
                }

                is ErrorResult -> {
                    // showAlert suspends until the user answers. ACTION refetches the step, whose
                    // result comes back through this same callback. CANCEL closes the screen, and
                    // any other answer leaves it unchanged.
                    lifecycleScope.launch {
                        when (
                            showAlert(
                                stepDescriptionEvent.httpError,
                                AlertStyle.Retry,
                            )
                        ) {
                            AlertResult.ACTION -> {
                                phoneNumberStepHandler.fetchStep()
                            }

                            AlertResult.CANCEL -> {
                                finish()
                            }

                            else -> Unit
                        }
                    }.also { jobIdlingResource.track(it) }
                }

                is StepResult -> {
                    val stepDescription = stepDescriptionEvent.stepDescription
                    // The step's config must be a PhoneNumberConfig, because the cast throws for
                    // any other type.
                    val countryOfResidence = (stepDescription.config as PhoneNumberConfig).countryOfResidence

                    // countryOfResidence is only the fallback here, so the hint shows a mobile
                    // example number for the network or locale region first, formatted in
                    // international style.
                    viewBinder.getErrorEditTextViewBinder()?.let { binder ->
                        val hintNumber = phoneNumberUtil.getExampleNumberForType(
                            resolveRegionCode(countryOfResidence),
                            PhoneNumberUtil.PhoneNumberType.MOBILE,
                        )
                        binder.hint =
                            phoneNumberUtil.format(
                                hintNumber,
                                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
                            )
                    }

                    // A saved number is restored as typed. Otherwise the field starts with the
                    // calling code, so region "DE" gives 49 and then "+49".
                    // getCountryCodeForRegion returns 0 for an unknown region, and the field is
                    // then left null.
                    viewBinder.getErrorEditTextViewBinder()?.value =
                        (stepDescription.data as PhoneNumberData?)?.phoneNumber ?: run {
                            val region = resolveRegionCode(countryOfResidence)
                            val countryCode = phoneNumberUtil.getCountryCodeForRegion(region)
                            countryCode.takeIf { it != 0 }
                                ?.let {
                                    "+$it"
                                }
                        }

                    // The validator is given countryOfResidence directly, not the resolved region
                    // used for the hint and prefill.
                    viewBinder.getErrorEditTextViewBinder()?.validator =
                        PhoneNumberValidator(this, countryOfResidence)
                    // This runs once: on the first focus it moves the cursor to the end of the
                    // prefilled text, then clears itself so later focus changes keep the cursor
                    // where the user put it.
                    viewBinder.getErrorEditTextViewBinder()?.onFocusChange = {
                        val endOfEditText = viewBinder.getErrorEditTextViewBinder()?.value?.length ?: 0
                        viewBinding.errorEditText.setSelection(endOfEditText)
                        viewBinder.getErrorEditTextViewBinder()?.onFocusChange = null
                    }

                    viewBinding.errorEditText.focusInput()

                    // When there is no earlier step to return to, the up arrow is replaced by a
                    // close icon.
                    if (!phoneNumberStepHandler.hasPreviousStep()) {
                        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_close)
                        viewBinding.progressToolbar.navigationIcon = drawable
                    }
                }
            }
        }

        // Focus is requested here as well, before any StepResult arrives, and again after the
        // field is filled.
        viewBinding.errorEditText.focusInput()

        // The back press goes through the close-disclaimer handler, which is given the step
        // handler's back logic.
        closeDisclaimerHandler.setupBackCallback(this, null, phoneNumberStepHandler::handleBackButton)
    }

    // The next button is only shown for a valid, non-empty number.
    private fun onValidityChange(isValid: Boolean) {
        viewBinder.apply {
            // A field that is valid but empty, or valid with no binder at all, still gives false.
            setShowNext(isValid && !getErrorEditTextViewBinder()?.value.isNullOrEmpty())
        }
    }

    private fun nextStep(
        stepDescription: StepDescription<*, *>
    ) {
        lifecycleScope
            .launch {
                try {
                    // navigateTo suspends. RESULT_OK is set and the screen finished only if it
                    // returns without throwing.
                    onboardingCoordinator.navigateTo(
                        stepDescription,
                        this@PhoneNumberActivity,
                        "",
                    )
                    setResult(Activity.RESULT_OK)
                    finish()
                } catch (e: HttpError) {
                    when (
                        showAlert(
                            e,
                            AlertStyle.Retry,
                        )
                    ) {
                        // Retrying launches a fresh nextStep while the button stays in its loading
                        // state. Only a non-retry answer turns loading off.
                        AlertResult.ACTION -> {
                            nextStep(stepDescription)
                        }

                        else -> viewBinder.setButtonLoading(false)
                    }
                }
            }.also { jobIdlingResource.track(it) }
    }

    private fun submit() {
        // Loading is switched on here and is not cleared on success. nextStep takes over and turns
        // it off only if the user declines a retry.
        viewBinder.setButtonLoading(true)
        lifecycleScope
            .launch {
                try {
                    // The current field value is sent as it is. It is null if the form has no
                    // edit-text binder.
                    val stepDescription = stepModel.process(
                        data = PhoneNumberData(
                            phoneNumber = viewBinder.getErrorEditTextViewBinder()?.value,
                        ),
                    )
                    nextStep(stepDescription)
                } catch (e: HttpError) {
                    // Loading is cleared before the alert. A retry calls submit again, which
                    // switches it back on.
                    viewBinder.setButtonLoading(false)
                    when (
                        showAlert(
                            e,
                            AlertStyle.Retry,
                        )
                    ) {
                        AlertResult.ACTION -> {
                            submit()
                        }

                        else -> Unit
                    }
                }
            }.also { jobIdlingResource.track(it) }
    }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, PhoneNumberActivity::class.java)
    }
}
