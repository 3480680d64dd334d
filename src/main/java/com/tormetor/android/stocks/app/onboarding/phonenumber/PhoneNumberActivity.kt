/*
 * Shows the onboarding screen where the user enters a phone number. The step handler sends
 * Success, Error and Loading events to handleStepDescription, which sets up the input's hint,
 * starting value and validator. Validity changes from the input show or hide the next button,
 * which calls submit. submit finalizes the step through the step model and passes the result to
 * nextStep, where the coordinator navigates on. Hint, prefix and parsing use the device's country
 * when it reports one, otherwise the step's configured country of residence, and server failures
 * offer a retry alert that repeats the failed call.
 */
package com.tormetor.android.stocks.app.onboarding.phonenumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.phoneNumber.PhoneNumberConfig
import com.tormetor.android.onboarding.domain.step.phoneNumber.PhoneNumberData
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import databinding.ActivityPhoneNumberBinding
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberType
import javax.inject.Inject
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import edittext.ErrorEditTextViewBinder
import phonenumber.StepModel
import phonenumber.ViewBinder
import device.DeviceInfo
import com.tormetor.android.stocks.user.core.UserSession
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import validation.TextValidator

@OnboardingScreen
class PhoneNumberActivity : StocksActivity() {

    /**
     * The ordinal of this value is also the active step count given to the progress indicator in
     * onCreate.
     */
    override val onboardingStep: OnboardingStep = OnboardingStep.PHONE_NUMBER

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Inject
    lateinit var stepModel: StepModel

    @Inject
    lateinit var phoneNumberStepHandler: PhoneNumberStepHandler

    private lateinit var viewBinding: ActivityPhoneNumberBinding
    /**
     * Holds the submit callback, progress, loading and next-button state and the input binder; the
     * layout binding reads all of these.
     */
    private lateinit var viewBinder: ViewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binder is built before setDataBindingContentView because the inflation block assigns
        // it to the layout's binding variable.
        viewBinder = ViewBinder(::submit).apply {
            stepProgress = StepProgress()
                .apply { activeSteps = onboardingStep.ordinal }
            // Only the validity callback and input type are set here; the validator, hint and
            // value wait for a successful step description.
            errorEditTextViewBinder = ErrorEditTextViewBinder(::onValidityChange)
                .apply { this.inputType = InputType.TYPE_CLASS_PHONE }
        }
        viewBinding = setDataBindingContentView(R.layout.activity_phone_number) {
            viewBinder = this@PhoneNumberActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        // From here on, every step event from the handler is handled by handleStepDescription.
        phoneNumberStepHandler.setOnStepDescriptionEventHandler(::handleStepDescription)

        viewBinding.phoneNumber.requestEditTextFocus()
    }

    override fun onBackPressed() {
        // The step handler takes over back navigation and replaces the default activity behaviour.
        phoneNumberStepHandler.handleBackButton()
    }

    private fun handleStepDescription(event: StepDescriptionEvent<PhoneNumberData, PhoneNumberConfig>) {
        when (event) {
            is StepDescriptionEvent.Success -> {
                val countryIso = event.stepDescription.config.countryOfResidence

                viewBinder.errorEditTextViewBinder?.hint = getExamplePhoneNumber(countryIso)
                // A phone number already saved in the step's data takes priority. Otherwise the
                // field starts with the region's dialling prefix, such as +44 for GB, or null when
                // the region has no code.
                viewBinder.errorEditTextViewBinder?.value =
                    event.stepDescription.data?.phoneNumber ?: getCountryPrefix(countryIso)
                viewBinder.errorEditTextViewBinder?.validator = object : TextValidator("") {
                    override fun isValid(text: CharSequence): Boolean {
                        return try {
                            // Parsing uses the same device-or-config region as the hint, so a
                            // number typed without a leading + is read as a national number of
                            // that region.
                            val phoneNumber = phoneNumberUtil.parse(
                                text,
                                getCountryIso(countryIso)
                            )
                            phoneNumberUtil.k(phoneNumber)
                        } catch (ignored: Exception) {
                            // Any exception from parsing or checking makes the text invalid
                            // instead of escaping from the validator.
                            false
                        }
                    }
                }
                // Moves the cursor behind the prefilled value on the first edit only
                viewBinder.errorEditTextViewBinder?.setOnTextChange {
                    // Places the cursor at the current text length, or at 0 when the binder or its
                    // value is null.
                    viewBinding.phoneNumber.setSelection(viewBinder.errorEditTextViewBinder?.value?.length ?: 0)
                    viewBinder.errorEditTextViewBinder?.setOnTextChange(null)
                }
                viewBinding.phoneNumber.requestEditTextFocus()
                // Runs on every successful description and switches the toolbar icon to a close
                // icon when the handler reports no previous link.
                setupBackButton()
            }
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    // Retry fetches the step again, cancel closes the screen, and any other result
                    // leaves the screen unchanged.
                    when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> phoneNumberStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> Unit
                    }
                }
            }
            is StepDescriptionEvent.Loading -> {
                viewBinder.setLoading(event.isLoading)
            }
        }
    }

    private fun getExamplePhoneNumber(countryIso: String): String {
        // Uses libphonenumber's sample mobile number for the chosen region, in international
        // format, as the input hint.
        val number = phoneNumberUtil.getExampleNumberForType(getCountryIso(countryIso), PhoneNumberType.MOBILE)
        return phoneNumberUtil.format(number, PhoneNumberFormat.INTERNATIONAL)
    }

    // Prefers the device's country and falls back to the given one
    private fun getCountryIso(defaultIso: String): String {
        val currentIso = DeviceInfo.getDeviceCountryCode(this)
        // A blank device code selects defaultIso.
        return if (currentIso.isBlank()) defaultIso else currentIso
    }

    private fun getCountryPrefix(defaultIso: String): String? {
        // getCountryCodeForRegion returns 0 for a region it does not know, and that becomes null
        // here; for US the code 1 becomes "+1".
        return phoneNumberUtil.getCountryCodeForRegion(getCountryIso(defaultIso))
            .takeIf { it != 0 }
            ?.run { "+$this" }
    }

    private fun nextStep(description: StepDescription<PhoneNumberData, NoConfig>) {
        manageCoroutine {
            try {
                // The result is set and the screen finished only after navigation succeeds. On an
                // HttpError the screen stays open, and retry repeats navigation with the same
                // description.
                onboardingCoordinator.navigateTo(description, this@PhoneNumberActivity)
                setResult(RESULT_OK)
                finish()
            } catch (error: HttpError) {
                when (showErrorAlert(error, AlertStyle.Retry)) {
                    AlertAction.ACTION -> nextStep(description)
                    else -> viewBinder.setButtonLoading(false)
                }
            }
        }
    }

    private fun onValidityChange(valid: Boolean) {
        // The next button shows only when the validator passes and the field has text; a null
        // binder or value counts as empty.
        val hasText = viewBinder.errorEditTextViewBinder?.value?.isNotEmpty() == true
        viewBinder.showNext = valid && hasText
    }

    private fun setupBackButton() {
        if (!phoneNumberStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.navigationIcon = getDrawable(R.drawable.ic_close)
        }
    }

    private fun submit() {
        // The button loading flag stays on through finalizeStep and nextStep. It is cleared only
        // when an HttpError is caught, either here or in nextStep.
        viewBinder.setButtonLoading(true)
        manageCoroutine {
            try {
                val phoneNumberData = PhoneNumberData(
                    phoneNumber = viewBinder.errorEditTextViewBinder?.value
                )
                // Finalizing with the entered value returns the description that nextStep passes
                // to the coordinator.
                val stepDescription = stepModel.finalizeStep(phoneNumberData)

                nextStep(stepDescription)
            } catch (error: HttpError) {
                viewBinder.setButtonLoading(false)
                when (showErrorAlert(error, AlertStyle.Retry)) {
                    // Retry runs the whole submission again, which also turns the loading flag
                    // back on.
                    AlertAction.ACTION -> submit()
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen gets its content from the step
         * handler's events.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PhoneNumberActivity::class.java)
        }
    }
}
