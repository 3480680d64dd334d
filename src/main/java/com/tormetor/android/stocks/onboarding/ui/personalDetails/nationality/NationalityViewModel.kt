/*
 * Drives the nationality step of onboarding. On creation it registers the analytics screen and
 * loads the step config, which fills `step` with nationality entries or sets `loading`. A failed
 * load opens an error dialog whose retry runs the load again. Picking a country or submitting sets
 * `submitting` to true and then false, then emits a form built from `detailsState` with the chosen
 * country code as nationality. That form is null unless a caller has filled `detailsState` and a
 * country with a code has been chosen.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality

import app.analytics.events.OnboardingNationality
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLoading
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import progress.state.CurrentUserProgressViewState

class NationalityViewModel(
    analyticsManager: AnalyticsManager,
    private val jobIdlingResource: JobIdlingResource,
    private val stepRepository: OnboardingStepFetcher,
    private val sideEffectHandler: OnboardingMainNavigation,
    personalDetailsUseCase: PersonalDetailsUseCase
) : ViewModel() {

    private val stepUseCase: PersonalDetailsUseCase = personalDetailsUseCase

    /**
     * The flow has no replay, so a submission emitted while nothing collects is never seen by a
     * later collector.
     */
    private val detailsSubmissions = MutableSharedFlow<FormPersonalDetails?>()
    val detailsSubmissionFlow = detailsSubmissions.asSharedFlow()
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    private val countryState = MutableLiveData<Country?>(null)
    val country: LiveData<Country?> = countryState
    private val stepState = MutableLiveData<List<String>>()
    val step: LiveData<List<String>> = stepState
    private val submittingState = MutableLiveData<Boolean>()
    val submitting: LiveData<Boolean> = submittingState

    /**
     * This is only ever read here, never written; it must be set from outside before a submission
     * can produce a non-null form.
     */
    internal val detailsState: MutableLiveData<FormPersonalDetails?> = MutableLiveData()

    val progress = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 22)

    init {
        analyticsManager.setScreenListener(OnboardingNationality())
        fetchStep()
    }

    private fun fetchStep() {
        // Once a country is chosen, neither the first load nor a retry from the error dialog
        // fetches anything.
        if (country.value == null) {
            viewModelScope.launch {
                // `collectLatest` cancels handling of an earlier state when a newer one arrives.
                // The config must be a `PersonalDetailsConfig` for the cast below, and its
                // suggested entries come before the others in the combined list.
                stepRepository.fetchStep(stepUseCase).collectLatest { state ->
                    when (state) {
                        is OnboardingStepLoading -> loadingState.value = state.value
                        is OnboardingStepData -> stepState.value = (state.description.config as PersonalDetailsConfig).nationalities.let { it.suggested + it.other }
                        is OnboardingStepFailure -> handleStepError(state.error)
                    }
                }
            }
        }
    }

    /**
     * The dialog's positive action points back at `fetchStep`, so each failure can lead to another
     * load attempt.
     */
    private fun handleStepError(error: HttpError) {
        sideEffectHandler.selectStep(
            OnboardingStepErrorDialogState(
                error = error,
                positiveAction = ::fetchStep
            )
        )
    }

    /**
     * The country is stored before the delays, so the form built at the end uses it. The emission
     * comes about 750 ms after the call (500 + 250). Each call starts its own coroutine, so rapid
     * repeated selections each emit.
     */
    fun countrySelected(country: Country) {
        viewModelScope.launch {
            countryState.value = country
            submittingState.value = true
            delay(500)
            submittingState.value = false
            delay(250)

            detailsSubmissions.emit(buildFormPersonalDetails(model = this@NationalityViewModel))
        }
    }

    /**
     * This has the same timing as `countrySelected` but reuses the country already stored, so it
     * emits null if none has been chosen.
     */
    fun submitAnswer() {
        viewModelScope.launch {
            submittingState.value = true
            delay(500)
            submittingState.value = false
            delay(250)

            detailsSubmissions.emit(buildFormPersonalDetails(model = this@NationalityViewModel))
        }
    }

    companion object {
        /**
         * Yields null unless both a country with a code and detailsState are set. Otherwise it
         * returns a copy of detailsState with nationality replaced by the selected country
         * code.
         */
        internal fun buildFormPersonalDetails(
            model: NationalityViewModel
        ): FormPersonalDetails? =
            model.countryState.value?.countryCode?.let { countryCode ->
                model.detailsState.value?.copy(
                    nationality = countryCode
                )
            }
    }
}
