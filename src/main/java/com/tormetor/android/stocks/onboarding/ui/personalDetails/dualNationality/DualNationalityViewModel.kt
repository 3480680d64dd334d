/*
 * Holds the state of a second nationality question in onboarding. setup stores the form from
 * earlier steps and, only on its first call, starts fetchStep, which collects the step stream.
 * That stream shows failures as an error dialog whose retry refetches, mirrors loading, and fills
 * the country options from the step config. countrySelected and submitAnswer either set the chosen
 * country or clear it, show a spinner for 500 ms, and emit the stored form with secondNationality
 * through formDetails. setup must run first, since withSelectedCountry is null while no form is
 * stored.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLoading
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase
import app.analytics.events.OnboardingDualNationality
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import progress.state.CurrentUserProgressViewState

/**
 * analyticsManager is used only by the init block, so it is not kept as a property.
 */
class DualNationalityViewModel(
    analyticsManager: AnalyticsManager,
    private val jobIdlingResource: JobIdlingResource,
    private val stepFetcher: OnboardingStepFetcher,
    private val sideEffectHandler: OnboardingMainNavigation,
    private val personalDetailsUseCase: PersonalDetailsUseCase,
) : ViewModel() {

    /**
     * No replay, so a form emitted while nothing collects is dropped and not delivered later.
     */
    private val _formDetails = MutableSharedFlow<FormPersonalDetails?>()
    val formDetails = _formDetails.asSharedFlow()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _selectedCountry = MutableLiveData<Country?>(null)
    val selectedCountryData: LiveData<Country?> = _selectedCountry
    private val _showSpinner = MutableLiveData<Boolean>()
    val showSpinnerData: LiveData<Boolean> = _showSpinner
    /**
     * Holds a string resource id, or null while no error text is shown.
     */
    private val _errorMessage = MutableLiveData<Int?>(null)
    val errorMessageData: LiveData<Int?> = _errorMessage
    private val _countryOptions = MutableLiveData<List<String>?>()
    val countryOptionsData: LiveData<List<String>?> = _countryOptions
    /**
     * Stays null until setup runs; while it is null, fetchStep removes no nationality and
     * withSelectedCountry is null.
     */
    private val _formPersonalDetails = MutableLiveData<FormPersonalDetails?>()

    val progressStep = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 33)

    fun fetchStep() {
        viewModelScope.launch {
            // collectLatest drops the handling of an older step state when a newer one arrives;
            // each retry from the dialog starts a separate collection.
            stepFetcher.fetchStep(personalDetailsUseCase).collectLatest {
                when (it) {
                    is OnboardingStepFailure -> sideEffectHandler.selectStep(
                        OnboardingStepErrorDialogState(
                            error = it.error,
                            positiveAction = this@DualNationalityViewModel::fetchStep,
                        )
                    )
                    is OnboardingStepData -> {
                        // The cast throws if the config is not a PersonalDetailsConfig; suggested
                        // come first, so suggested [NL] and other [BE, DE] give [NL, BE, DE].
                        val options = (it.description.config as PersonalDetailsConfig).nationalities.let { n -> n.suggested + n.other }
                        // minus removes only the first equal entry, so with nationality NL the
                        // list [NL, BE, DE] becomes [BE, DE].
                        val nationality = _formPersonalDetails.value?.nationality
                        // The nationality already given is not offered again.
                        _countryOptions.value = if (nationality != null) options.minus(nationality) else options
                    }
                    is OnboardingStepLoading -> _loading.value = it.value
                }
            }
        }.also(jobIdlingResource::track)
    }

    /**
     * Sets the choice and clears any error at once, before the spinner shows.
     */
    fun countrySelected(
        country: Country,
    ) {
        viewModelScope.launch {
            _selectedCountry.value = country
            _errorMessage.value = null
            _showSpinner.value = true

            // Spinner shows for 500 ms, then 250 ms more pass, so the form is emitted 750 ms after
            // the call.
            delay(500)

            _showSpinner.value = false

            delay(250)

            // The country is read at emit time, so a call made during the delays decides what this
            // emit carries.
            _formDetails.emit(withSelectedCountry)
        }
    }

    /**
     * Same timing as countrySelected, but the country is cleared, so the emitted form has
     * secondNationality null.
     */
    fun submitAnswer() {
        viewModelScope.launch {
            _selectedCountry.value = null
            // Stays set after the emit until a later countrySelected clears it.
            _errorMessage.value = R.string.common_no
            _showSpinner.value = true

            delay(500)

            _showSpinner.value = false

            delay(250)

            _formDetails.emit(withSelectedCountry)
        }
    }

    /**
     * Copy of the current [FormPersonalDetails] with the answer provided by the user.
     */
    private val withSelectedCountry: FormPersonalDetails?
        get() = _formPersonalDetails.value?.copy(
            secondNationality = _selectedCountry.value?.countryCode,
        )

    /** Keeps the form of the earlier steps and reads the step's nationality options once. */
    fun setup(details: FormPersonalDetails) {
        // Only the first call stores the form and fetches; later calls change nothing, even with
        // other details.
        if (_formPersonalDetails.value == null) {
            _formPersonalDetails.value = details
            fetchStep()
        }
    }

    /**
     * Registers the screen with analytics once for each view model instance.
     */
    init {
        analyticsManager.setScreenListener(OnboardingDualNationality())
    }
}
