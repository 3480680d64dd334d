/*
 * Runs the home-address onboarding screen. On create it binds the layout and then subscribes to
 * step events from HomeAddressStepHandler. A Success event picks a country-specific form layout,
 * inflates it through a view stub and pre-fills it with any current address, while Loading and
 * Error events toggle a spinner or offer a retry alert. Each form change re-checks validity to
 * show or hide Next. Next builds AddressDetails from the form, finalizes the step through
 * stepModel, passes the result to onboardingCoordinator and finishes with RESULT_OK.
 * formViewBinding is assigned only when the stub inflates, so onNextClick depends on the form
 * having been shown.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.KeyboardType
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.address.Address
import com.tormetor.android.onboarding.domain.step.address.AddressConfig
import com.tormetor.android.onboarding.domain.step.address.AddressDetails
import com.tormetor.android.onboarding.domain.step.address.AddressType
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep2
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboardingflow.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import databinding.ActivityHomeAddressBinding
import homeaddress.AddressFormValues
import homeaddress.AddressStepModel
import homeaddress.AddressViewBinder
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import addressform.AddressForm
import addressform.AddressFormFactory
import bindings.setDataBindingContentView
import bindings.setSystemBarsStyle
import keyboard.toInputType
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import views.requestFocusWithKeyboard

@OnboardingScreen
class HomeAddressActivity : StocksActivity() {

    override val onboardingStep = OnboardingStep2.KYC

    private lateinit var viewBinder: AddressViewBinder

    private lateinit var viewBinding: ActivityHomeAddressBinding
    private lateinit var formViewBinding: AddressForm

    lateinit var stepModel: AddressStepModel

    lateinit var onboardingCoordinator: OnboardingCoordinator

    lateinit var analyticsManager: AnalyticsManager

    lateinit var homeAddressStepHandler: HomeAddressStepHandler

    /**
     * Plays the reverse slide so leaving the screen mirrors the entrance animation set in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The binder's Next callback is onNextClick, and the progress widget marks as many steps
        // active as the ordinal of KYC.
        viewBinder = AddressViewBinder(::onNextClick).apply {
            this.stepProgress = StepProgress().apply {
                activeSteps = onboardingStep.ordinal
            }
        }
        viewBinding = setDataBindingContentView(R.layout.activity_home_address) {
            viewBinder = this@HomeAddressActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Subscribed only after viewBinder and viewBinding are set, because every event handled
        // below reads them.
        homeAddressStepHandler.setOnStepDescriptionEventHandler { handleStepDescription(it) }
        analyticsManager.sendEvent(AnalyticsEvents.ScreenViewed())
    }

    private fun handleStepDescription(stepDescriptionEvent: StepDescriptionEvent<AddressDetails, AddressConfig>) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading ->
                viewBinder.isLoading = stepDescriptionEvent.isLoading
            is StepDescriptionEvent.Error ->
                manageCoroutine {
                    // ACTION fetches the step again, CANCEL closes the screen, and any other
                    // result leaves the screen as it is.
                    when (showErrorAlert(
                        stepDescriptionEvent.httpError,
                        AlertStyle.Retry
                    )) {
                        AlertAction.ACTION -> homeAddressStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> Unit
                    }
                }
            is StepDescriptionEvent.Success -> {
                setupBackButton()
                setupForm(stepDescriptionEvent.stepDescription)
            }
        }

    }

    private fun setupBackButton() {
        // With no previous step to return to, the up arrow is swapped for a close icon.
        if (!homeAddressStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    private fun setupForm(step: StepDescription<AddressDetails, AddressConfig>) = with(step) {
        val type = config.type
        // The listener is registered before the stub is made visible at the end of this method, so
        // it runs when the stub inflates. It fills the form values, builds the form and sets up
        // the postcode field.
        viewBinding.formStub.setOnInflateListener { _, _ ->
            viewBinding.formStub.binding?.apply {
                setVariable(
                    BR.formValues,
                    AddressFormValues().apply {
                        // With no current address the form values keep their defaults, and a null
                        // house number becomes an empty string.
                        data?.currentAddress?.let {
                            street = it.street
                            number = it.number.orEmpty()
                            addition = it.numberAddition
                            building = it.building
                            postcode = it.postalCode
                            city = it.city
                        }
                    }
                )
                // The change callback reads formViewBinding, so it relies on being invoked only
                // after this assignment has completed.
                formViewBinding =
                    AddressForm(
                        AddressFormFactory.create(
                            viewDataBinding = this,
                            config = step.config
                        ) { updateShowNext(formViewBinding.isValid()) }
                    )
                setupPostcodeField(step.config.postcodeKeyboardType)
                formViewBinding.street().requestFocusWithKeyboard()
            }
        }
        // Picks the stub's layout from the config type: DE_BASED gives the DE layout, and any type
        // not matched here falls back to the NL layout.
        viewBinder.formLayout = R.layout.layout_nl_home_address.takeIf { type == AddressType.NL_BASED }
            ?: R.layout.layout_de_home_address.takeIf { type == AddressType.DE_BASED }
            ?: R.layout.layout_fr_home_address.takeIf { type == AddressType.FR_BASED }
            ?: R.layout.layout_ie_home_address.takeIf { type == AddressType.IE_BASED }
            ?: R.layout.layout_nl_home_address
        // Pending bindings run first, so formLayout reaches the stub before it is made visible and
        // inflated.
        viewBinding.executePendingBindings()
        viewBinding.formStub.viewStub?.isVisible = true
    }

    private fun setupPostcodeField(postcodeKeyboardType: KeyboardType?) {
        // The keyboard type from the config is combined with the capital-letters flag.
        formViewBinding.postcode().editText?.inputType =
            postcodeKeyboardType.toInputType() or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        // The AllCaps filter is added to the existing filters, so pasted or typed postcodes are
        // uppercased without dropping earlier filters.
        formViewBinding.postcode().editText?.filters = formViewBinding.postcode().editText?.filters.orEmpty() + InputFilter.AllCaps()
    }

    private fun updateShowNext(isValid: Boolean) {
        viewBinder.showNext = isValid
    }

    /**
     * This function is called when the user clicks next button
     * on the home address screen
     */
    internal fun onNextClick() {
        // This is null when the form has no viewBinder, and that null is passed on to
        // finalizeStep. The form's county value fills federalState.
        val addressDetails =
            formViewBinding.viewBinder?.run {
                AddressDetails(
                    currentAddress = Address(
                        building = building,
                        street = street,
                        number = number,
                        numberAddition = addition,
                        city = city,
                        postalCode = postcode,
                        federalState = county
                    )
                )
            }
        // The button spinner stays on until navigation finishes or an error alert is shown.
        viewBinder.isButtonLoading = true
        manageCoroutine {
            try {
                val stepDescription = stepModel.finalizeStep(addressDetails)
                nextStep(stepDescription = stepDescription)
            } catch (httpError: HttpError) {
                viewBinder.isButtonLoading = false
                when (showErrorAlert(httpError, AlertStyle.Retry)) {
                    // Retrying calls onNextClick again, which rebuilds the details from the form's
                    // current values.
                    AlertAction.ACTION -> onNextClick()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Navigates to the next onboarding step
     * after successful finalization of the step
     */
    private fun nextStep(stepDescription: StepDescription<AddressDetails, NoConfig>) {
        // Navigation errors are retried with the same stepDescription, so the step is not
        // finalized a second time. Dismissing the alert restores the button.
        manageCoroutine {
            try {
                onboardingCoordinator.navigateTo(
                    stepDescription = stepDescription,
                    context = this@HomeAddressActivity,
                    resultMove = getString(R.string.onboarding_step_completed_personal_details)
                )
                // The result is set and the screen is closed only after navigateTo returns without
                // throwing.
                setResult(Activity.RESULT_OK)
                finish()
            } catch (httpError: HttpError) {
                when (showErrorAlert(httpError, AlertStyle.Retry)) {
                    AlertAction.ACTION -> nextStep(stepDescription)
                    else -> viewBinder.isButtonLoading = false
                }
            }
        }
    }

    companion object {

        /**
         * Builds an explicit intent that opens this screen from any context.
         */
        fun newIntent(context: Context) =
            Intent(context, HomeAddressActivity::class.java)
    }
}
