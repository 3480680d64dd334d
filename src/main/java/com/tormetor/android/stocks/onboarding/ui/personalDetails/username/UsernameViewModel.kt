/*
 * Holds the first and last name input for the name step. On creation it reports the screen to
 * analytics. submitName trims both names, records the first name as a user property and emits an
 * updated copy of personalDetails on a shared flow. Collectors observe that flow through
 * detailsUpdatesFlow.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.username

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.events.OnboardingName
import app.analytics.events.FirstNameUserAttribute

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import progress.state.CurrentUserProgressViewState

class UsernameViewModel(
    val analyticsManager: AnalyticsManager,
): ViewModel() {
    val personalDetails = MutableLiveData<FormPersonalDetails?>()
    val detailsUpdates = MutableSharedFlow<FormPersonalDetails?>()
    val detailsUpdatesFlow = detailsUpdates.asSharedFlow()

    val progressStep = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 44)
    val firstName = MutableLiveData<String>()
    /**
     * This is the same LiveData object as firstName, not a copy, so a write through either name is
     * seen through both.
     */
    val firstNameInput = firstName
    val lastName = MutableLiveData<String>()
    val lastNameInput = lastName

    init {
        // This runs once for each view model instance.
        analyticsManager.setScreenListener(OnboardingName())
    }

    fun submitName() {
        viewModelScope.launch {
            // A null value becomes "", and "  Ann " becomes "Ann".
            val firstName = firstName.value?.trim() ?: ""
            val lastName = lastName.value?.trim() ?: ""
            analyticsManager.setUserPropertyListener(FirstNameUserAttribute(firstName))
            // If personalDetails holds null, copy is skipped and null is emitted. With no replay
            // or buffer configured, an emission made while nothing is collecting is lost.
            detailsUpdates.emit(
                personalDetails.value?.copy(
                    firstName = firstName,
                    lastName = lastName,
                )
            )
        }
    }
}
