/*
 * Backs the place-of-birth onboarding screen. On creation it collects the personal-details step
 * through the step fetcher, publishes it on stepData and pre-fills the selected country from the
 * step's country of birth. The screen sends the typed city through updateBirthPlace and calls
 * setup with any picked country. submitPersonalDetails merges city and country into the form,
 * saves it, and emits the resulting step on stepDescription. HTTP failures become error dialogs
 * whose positive action retries.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnboardingBirthPlace
import app.analytics.events.EmailUserAttribute
import app.analytics.events.FirstNameUserAttribute
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import progress.state.CurrentUserProgressViewState

class PlaceOfBirthViewModel(
    private val personalDetailsUseCase: PersonalDetailsUseCase,
    private val stepFetcher: OnboardingStepFetcher,
    private val sideEffectHandler: OnboardingMainNavigation,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Built with no replay and no buffer: emit suspends until every current collector takes the
     * value, and a value emitted while nothing collects is dropped.
     */
    private val _stepDescription: MutableSharedFlow<StepDescription<*, *>> = MutableSharedFlow()
    val stepDescription: SharedFlow<StepDescription<*, *>> = _stepDescription.asSharedFlow()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _selectedCountry = MutableLiveData<Country?>()
    val selectedCountry: LiveData<Country?> = _selectedCountry

    /**
     * Set once setup receives a picked country; from then on a fetched country of birth no longer
     * overwrites the selection.
     */
    private var countryPicked = false

    private val _stepData = MutableLiveData<StepDescription<*, *>?>()
    val stepData: LiveData<StepDescription<*, *>?> = _stepData

    private val _birthPlace = MutableLiveData<String>()
    val birthPlace: LiveData<String> = _birthPlace

    val progressStep = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 77)

    /**
     * Fetching starts at construction, so step data can arrive before or after the screen calls
     * setup.
     */
    init {
        fetchStep()
        analyticsManager.setScreenListener(OnboardingBirthPlace())
    }

    private fun fetchStep() {
        viewModelScope.launch {
            stepFetcher.fetchStep(personalDetailsUseCase)
                .collect { onboardingStepState ->
                    when (onboardingStepState) {
                        is OnboardingStepFailure -> {
                            // The retry action calls fetchStep again, which launches a new
                            // collection of the step.
                            sideEffectHandler.selectStep(
                                OnboardingStepErrorDialogState(
                                    error = onboardingStepState.error,
                                    positiveAction = ::fetchStep
                                )
                            )
                        }

                        is OnboardingStepData -> {
                            _stepData.value = onboardingStepState.description
                            // A null data value gives a null country; data of any other type makes
                            // the cast throw ClassCastException.
                            val birthCountry = (onboardingStepState.description.data as PersonalDetails?)?.countryOfBirth
                            // A user-picked country is kept even when the step reports another
                            // one; a null or empty countryOfBirth leaves the current selection as
                            // it is.
                            if (!countryPicked && !birthCountry.isNullOrEmpty()) {
                                _selectedCountry.value = Country(birthCountry)
                            }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * The email and first name user attributes are set only when the description carries data.
     */
    suspend fun emitStep(description: StepDescription<*, *>) {
        (description.data as PersonalDetails?)?.let {
            analyticsManager.setUserPropertyListener(EmailUserAttribute(email = it.email))
            analyticsManager.setUserPropertyListener(FirstNameUserAttribute(firstName = it.firstName))
        }
        _stepDescription.emit(description)
    }

    fun submitPersonalDetails(personalDetails: FormPersonalDetails) {
        viewModelScope.launch {
            try {
                _isLoading.value = true
                // The city is trimmed, so " Lyon " is saved as "Lyon"; a city never typed or a
                // country never selected is passed as null.
                val formPersonalDetails = personalDetails.copy(
                    cityOfBirth = _birthPlace.value?.trim(),
                    countryOfBirth = selectedCountry.value?.countryCode
                )
                // A result that is not a StepDescription throws ClassCastException, which the
                // HttpError handler does not catch.
                val description = personalDetailsUseCase.savePersonalDetails(formPersonalDetails) as StepDescription<*, *>
                emitStep(description = description)
            } catch (e: HttpError) {
                // Save failures go through navigateToStep, while fetch failures go through
                // selectStep.
                sideEffectHandler.navigateToStep(
                    OnboardingStepErrorDialogState(
                        error = e,
                        // Retries with the details as they were first submitted
                        positiveAction = { submitPersonalDetails(personalDetails) }
                    )
                )
            } finally {
                // Runs on success, on an HttpError and on any other exception, so the loading flag
                // is always cleared.
                _isLoading.value = false
            }
        }
    }

    /**
     * The raw text is stored; trimming happens only at submission.
     */
    fun updateBirthPlace(place: String) {
        _birthPlace.value = place
    }

    /**
     * A country picked in the country selection replaces the current one; without any, the
     * nationality of the earlier steps is shown until the step's own country of birth arrives.
     */
    fun setup(personalDetails: FormPersonalDetails, picked: Country?) {
        // Example: with nothing selected and nationality "DE", setup(details, null) selects
        // Country("DE"). Because countryPicked stays false, a country of birth fetched later still
        // replaces it. A later setup call with null keeps the current selection.
        when {
            picked != null -> {
                countryPicked = true
                _selectedCountry.value = picked
            }
            _selectedCountry.value == null && personalDetails.nationality.isNotEmpty() ->
                _selectedCountry.value = Country(personalDetails.nationality)
        }
    }
}
