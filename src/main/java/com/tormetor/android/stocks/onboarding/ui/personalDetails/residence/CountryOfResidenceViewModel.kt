/*
 * Drives the country-of-residence onboarding screen: creating it registers an analytics screen and
 * fetches the current step, and each fetched step then triggers detection of a country from the
 * step's allowed list. The fetched step is kept in stepState, and buildFormPersonalDetails merges
 * its personal details with the chosen country code before the result goes out on answers.
 * Choosing a country and submitting both raise submitting for 500 ms, wait 250 ms more, then emit.
 * Errors open a dialog through the navigation handler, and its retry reruns the fetch or the
 * detection; fetch and detection jobs are tracked by jobIdlingResource.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnboardingCountry
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.product.hasPreviousLink
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLiveDataProvider
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLoading
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import progress.state.CurrentUserProgressViewState

class CountryOfResidenceViewModel(
    private val useCase: PersonalDetailsUseCase,
    private val sideEffectHandler: OnboardingMainNavigation,
    private val stepFetcher: OnboardingStepFetcher,
    private val guestModeHandler: GuestModeHandler,
    analyticsManager: AnalyticsManager,
    private val jobIdlingResource: JobIdlingResource
) : ViewModel(), OnboardingStepLiveDataProvider {
    /**
     * With no replay or buffer, an answer emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val answerFlow = MutableSharedFlow<FormPersonalDetails?>()
    val answers = answerFlow.asSharedFlow()
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    /**
     * Starts null; fetchStep only runs while this is null, so once a country is detected or
     * chosen, later fetchStep calls do nothing.
     */
    private val mutableSelectedCountry = MutableLiveData<Country?>(null)
    val selectedCountry: LiveData<Country?> = mutableSelectedCountry
    private val stepState = MutableLiveData<CurrentStepConfiguration?>()
    val progressIndicator = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 11)
    private val mutableNavigationIcon = MutableLiveData<Int>()
    val navigationIcon: LiveData<Int> = mutableNavigationIcon
    private val mutableSubmitting = MutableLiveData<Boolean>()
    val submitting: LiveData<Boolean> = mutableSubmitting

    init {
        analyticsManager.setScreenListener(OnboardingCountry())
        fetchStep()
    }

    /**
     * Hands out the mutable holder itself, so callers of the provider can write the step
     * configuration as well as observe it.
     */
    override fun liveData(): MutableLiveData<CurrentStepConfiguration?> {
        return stepState
    }

    /**
     * Returns null when neither the argument nor the current selection has a country code;
     * otherwise it copies the step's personal details (null strings become "") or starts from
     * blanks, then overwrites countryOfResidence. Example: step data with email null and selected
     * code "NL" gives email "" and countryOfResidence "NL".
     */
    private fun buildFormPersonalDetails(country: Country? = null): FormPersonalDetails? {
        // The cast fails with ClassCastException if the step data is a non-null value of another
        // type; a missing step or null data falls through to the blank defaults.
        val base = stepState.value?.step?.data as PersonalDetails?
        val country = country ?: selectedCountry.value
        return country?.countryCode?.let { code ->
            (base?.run {
                FormPersonalDetails(
                    email = email.orEmpty(),
                    countryOfResidence = countryOfResidence.orEmpty(),
                    nationality = nationality.orEmpty(),
                    firstName = firstName.orEmpty(),
                    lastName = lastName.orEmpty(),
                    secondNationality = secondNationality,
                    gender = gender,
                    dateOfBirth = dateOfBirth,
                    cityOfBirth = cityOfBirth,
                    countryOfBirth = countryOfBirth,
                    phoneNumber = phoneNumber
                )
            } ?: FormPersonalDetails(
                email = "",
                countryOfResidence = "",
                nationality = "",
                firstName = "",
                lastName = "",
                secondNationality = null,
                gender = null,
                dateOfBirth = null,
                cityOfBirth = null,
                countryOfBirth = null,
                phoneNumber = null
            )).copy(countryOfResidence = code)
        }
    }

    /**
     * The selection is stored before the delays so the view shows it at once, and the answer uses
     * the passed country rather than re-reading the LiveData. It is emitted about 750 ms later;
     * each tap launches its own coroutine, so repeated taps emit repeatedly.
     */
    fun countrySelected(country: Country) {
        viewModelScope.launch {
            mutableSelectedCountry.value = country
            mutableSubmitting.value = true
            delay(500)
            mutableSubmitting.value = false
            delay(250)
            answerFlow.emit(buildFormPersonalDetails(country))
        }
    }

    /**
     * Uses the current selection, so the emitted answer is null if no country with a code has been
     * set.
     */
    fun submitAnswer() {
        viewModelScope.launch {
            mutableSubmitting.value = true
            delay(500)
            mutableSubmitting.value = false
            delay(250)
            answerFlow.emit(buildFormPersonalDetails())
        }
    }

    /**
     * Loading is cleared in finally, so it is reset whether detection succeeds or throws; only
     * HttpError opens the retry dialog, and other exceptions propagate to the caller's coroutine.
     */
    private suspend fun detectCountry(step: StepDescription<PersonalDetails, PersonalDetailsConfig>) {
        try {
            mutableLoading.value = true
            val country = useCase.detectCountryOfResidence(step.config.countriesOfResidence)
            mutableSelectedCountry.value = country
        } catch (exception: HttpError) {
            sideEffectHandler.selectStep(
                OnboardingStepErrorDialogState(error = exception) {
                    // The retry launches a fresh detection for the same step and tracks it like
                    // the first attempt.
                    val job = viewModelScope.launch {
                        detectCountry(step)
                    }
                    jobIdlingResource.track(job)
                }
            )
        } finally {
            mutableLoading.value = false
        }
    }

    fun fetchStep() {
        if (selectedCountry.value == null) {
            val job = viewModelScope.launch {
                stepFetcher.fetchStep(useCase).collect { step ->
                    when (step) {
                        is OnboardingStepFailure -> sideEffectHandler.selectStep(
                            OnboardingStepErrorDialogState(error = step.error) {
                                // The retry goes back through the null-selection guard, so it does
                                // nothing if a country was set in the meantime.
                                fetchStep()
                            }
                        )

                        is OnboardingStepData -> {
                            // Stored before detection starts, so buildFormPersonalDetails can read
                            // this step's data as its base.
                            stepState.value = CurrentStepConfiguration(step.description, guestModeHandler)
                            with(guestModeHandler) {
                                val fullyDisabled = isGuestModeFullyDisabled()
                                // The icon is only set when guest mode is fully disabled;
                                // otherwise navigationIcon keeps whatever value it already had, or
                                // none.
                                if (fullyDisabled) {
                                    this@CountryOfResidenceViewModel.mutableNavigationIcon.value =
                                        if (step.description.hasPreviousLink()) R.drawable.ic_back_arrow else R.drawable.ic_close
                                }
                            }
                            // Detection runs in its own coroutine so collection of further step
                            // updates is not held up while it waits on the use case.
                            val job2 = viewModelScope.launch {
                                @Suppress("UNCHECKED_CAST")
                                detectCountry(step.description as StepDescription<PersonalDetails, PersonalDetailsConfig>)
                            }
                            jobIdlingResource.track(job2)
                        }

                        is OnboardingStepLoading -> mutableLoading.value = step.value
                    }
                }
            }
            jobIdlingResource.track(job)
        }
    }
}
