/*
 * Runs the place-of-birth onboarding screen, which collects a city and a country, submits them and
 * moves on to the next onboarding step. onCreate builds a ViewBinder wired to this activity's
 * callbacks and binds the layout. It then registers with BirthLocationStepHandler, which delivers
 * loading, error and success events for the step description. A successful description prefills
 * the country and supplies the countries offered by the picker, so the picker does nothing until
 * it arrives. Pressing next finalizes the step through the step model and hands the result to the
 * coordinator, offering retry alerts on HTTP errors. selectedCountry is shared state: the handler,
 * the picker result and saved instance state write it, and both the display and submission read
 * it.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.birthlocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.birthLocation.BirthLocationDetails
import com.tormetor.android.onboarding.domain.step.birthLocation.BirthLocationDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep2
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import stepmodel.BirthLocationModel
import databinding.ViewBinding
import viewbinder.ViewBinder
import edittext.ErrorEditTextViewBinder
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress

@OnboardingScreen
class BirthLocationActivity : StocksActivity() {
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var stepModel: BirthLocationModel
    @Inject lateinit var birthLocationStepHandler: BirthLocationStepHandler
    @State
    var selectedCountry: Country? = null

    private lateinit var viewBinder: ViewBinder
    private lateinit var viewBinding: ViewBinding

    override val onboardingStep = OnboardingStep2.KYC

    /**
     * Stays null until a Success event, and onSelectCountry returns early while it is null.
     */
    private var stepDescription: StepDescription<BirthLocationDetails, BirthLocationDetailsConfig>? = null
    
    companion object {
        fun newIntent(context: Context): Intent = Intent(context, BirthLocationActivity::class.java)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity starts. Only RESULT_OK changes the country, so backing out of the picker
     * keeps the previous selection.
     */
    private val countrySelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            selectedCountry = result.data?.getParcelableExtra<Country>("EXTRA_SELECTED_COUNTRY")
            onCountrySelected()
        }
    }

    override fun finish() {
        super.finish()
        // The closing animation mirrors the entering one set in onCreate.
        overridePendingTransition(R.anim.from_left_in,R.anim.from_right_out)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder = ViewBinder(::onNextClick, ::onSelectCountry)
        viewBinder.setTitle(getString(R.string.onboarding_personal_information_place_of_birth_title))
        val stepProgress = StepProgress()
        // The position of KYC in OnboardingStep2 is used as the number of active steps.
        stepProgress.setActiveSteps(onboardingStep.ordinal)
        viewBinder.setStepProgress(stepProgress)
        viewBinder.cityEditTextViewBinder = ErrorEditTextViewBinder { onTextChange(it) }.apply {
            setHint(getString(R.string.onboarding_personal_information_place_of_birth_city_placeholder))
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }
        viewBinding = setDataBindingContentView(R.layout.activity_place_of_birth) {
            setViewBinder(viewBinder)
        }
        setSystemBarsStyle(viewBinding.root)
        onCountrySelected()
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinding.content.requestEditTextFocus()

        analyticsManager.sendEvent(AnalyticsEvents.PlaceOfBirthViewed())
        // Assigned after the layout is bound because the Success branch reaches
        // viewBinding.toolbar through setupBackButton.
        birthLocationStepHandler.onStepDescriptionEventHandler = ::handleStepDescription
    }

    private fun handleStepDescription(stepDescription: StepDescriptionEvent<BirthLocationDetails, BirthLocationDetailsConfig>) {
        when (stepDescription) {
            is StepDescriptionEvent.Loading -> viewBinder.setLoading(stepDescription.isLoading)
            is StepDescriptionEvent.Error -> manageCoroutine {
                // Choosing ACTION refetches the step and CANCEL closes the screen. Any other
                // result leaves the screen unchanged.
                when (showErrorAlert(stepDescription.httpError, AlertStyle.Retry)) {
                    AlertAction.ACTION -> birthLocationStepHandler.fetchStep()
                    AlertAction.CANCEL -> finish()
                    else -> Unit
                }
            }
            is StepDescriptionEvent.Success -> {
                this.stepDescription = stepDescription.stepDescription
                setupBackButton()
                // Falls back to the Netherlands when no country of birth is known yet
                val countryCode = this.stepDescription?.data?.countryOfBirth ?: "NL"
                // This replaces any country restored from state or picked before the description
                // arrived.
                selectedCountry = Country(countryCode)
                onCountrySelected()
            }
        }
    }

    private fun onCountrySelected() {
        viewBinder.setSelectedCountryIcon(selectedCountry?.getIcon(this))
        viewBinder.setSelectedCountry(selectedCountry?.displayName)
    }

    /**
     * HTTP errors here are caught in this coroutine, not in onNextClick. Retrying calls this
     * method again with the same description, and declining leaves the user on the screen.
     */
    private fun nextStep(stepDescription: StepDescription<BirthLocationDetails, NoConfig>) {
        manageCoroutine {
            try {
                onboardingCoordinator.navigateTo(stepDescription, this@BirthLocationActivity)
                // Runs only after navigateTo returns without throwing.
                closeOnboardingFlow()
            } catch (error: HttpError) {
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    nextStep(stepDescription)
                }
            }
        }
    }

    /**
     * The button shows loading first. A missing city or country resets the button and returns
     * without any alert.
     */
    private fun onNextClick() {
        manageCoroutine {
            viewBinder.setButtonLoading(true)
            try {
                val city = viewBinder.cityEditTextViewBinder?.value ?: run {
                    viewBinder.setButtonLoading(false)
                    return@manageCoroutine
                }
                val country = selectedCountry?.countryCode ?: run {
                    viewBinder.setButtonLoading(false)
                    return@manageCoroutine
                }
                val details = BirthLocationDetails(city, country)
                // Only errors from finalizeStep reach the catch below. Retrying reruns
                // onNextClick, which re-reads the current field values.
                val stepDescription = stepModel.finalizeStep(details)
                nextStep(stepDescription)
            } catch (error: HttpError) {
                viewBinder.setButtonLoading(false)
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    onNextClick()
                }
            }
        }
    }

    private fun onSelectCountry() {
        // Does nothing until a description with a config has loaded. The list is copied into an
        // ArrayList to match the type newIntent takes.
        val countries = stepDescription?.config?.countriesOfBirth ?: return
        val serachCountryPlaceholder = getString(R.string.onboarding_personal_information_place_of_birth_search_placeholder)
        countrySelectionLauncher.launch(CountrySelectionActivity.newIntent(this, serachCountryPlaceholder, ArrayList(countries)))
    }

    private fun onTextChange(text: String) {
        // Next is shown only while the city text is non-empty. For example, clearing the field
        // hides it.
        viewBinder.setShowNext(text.isNotEmpty())
    }

    private fun setupBackButton() {
        // When the handler reports no previous link, the up arrow becomes a close icon. Otherwise
        // the toolbar keeps its default up indicator.
        if (!birthLocationStepHandler.hasPreviousLink()) viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
    }
}
