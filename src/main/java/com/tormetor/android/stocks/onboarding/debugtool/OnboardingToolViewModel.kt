/*
 * Drives a debug onboarding flow. On creation it launches a coroutine that picks a country test
 * profile from the personal-details step and asks the backend for the current step. If no step is
 * known yet, it starts onboarding, completes the session's onboarding and sets a fixed PIN. Step
 * links reported by the backend build up in links, and the step methods act on the last one and
 * then refresh it through runStep. Work started through load raises a counter that drives loading,
 * and failures other than cancellation surface through error.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address.AddressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.pin.PinCodeDataController
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import com.tormetor.android.stocks.onboarding.sdk.domain.step.accountCreation.AccountCreationStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import app.ui.inputfilter.OnceValue
import app.onboarding.steps.PersonalDetailsStepHandler
import steps.StepHandler
import com.tormetor.android.stocks.user.core.UserSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OnboardingToolViewModel(
    private val onboardingStepFactory: StepFactory,
    private val pinManager: PinCodeDataController,
    private val userSession: UserSession,
    private val onboardingRepository: OnboardingCoordinator,
    private val settings: SamplePhotoPart,
) : ViewModel(), OnboardingToolCallback {

    private companion object {
        /**
         * PIN stored by setPinCode only on the fresh-onboarding path of init and announced through
         * events.
         */
        const val ONBOARDING_COMPLETE_PIN: String = "00000"
    }

    private val mutableLinks = MutableStateFlow<List<OnboardingStepLink>>(emptyList())
    val links = mutableLinks.asStateFlow()

    private val retryCount = MutableStateFlow(0)
    /**
     * Counts running load blocks, so two overlapping loads give 2 and loading stays true until
     * both finish; Eagerly keeps the value current even with no collectors.
     */
    val loading: StateFlow<Boolean> = retryCount.map { it > 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val mutableBusy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = mutableBusy.asStateFlow()

    private val mutableCompleted = MutableStateFlow(false)
    val completed: StateFlow<Boolean> = mutableCompleted.asStateFlow()

    /**
     * Default profile, kept when the country lookup fails.
     */
    private val mutableCountry = MutableStateFlow<OnboardingDebugState>(NetherlandsTestProfile)
    val country: StateFlow<OnboardingDebugState> = mutableCountry.asStateFlow()

    private val mutableError = MutableStateFlow<Throwable?>(null)
    val error = mutableError.asStateFlow()

    /**
     * setPinCode posts here; each message is wrapped in OnceValue.
     */
    private val mutableEvents = MutableLiveData<OnceValue<String?>>()
    val events: LiveData<OnceValue<String?>> = mutableEvents

    init {
        load {
            // Try to get the country of residence; keep the default profile if it fails
            val countryOfResidence = try {
                Result.success(getCountryOfResidence())
            } catch (e: Throwable) {
                // Rethrowing cancellation lets the coroutine stop instead of treating it as a
                // failed lookup.
                if (e is CancellationException) throw e
                Result.failure(e)
            }
            // On failure the default profile stays; a null or unmatched code also ends up as the
            // Netherlands profile through countryForCode.
            countryOfResidence.onSuccess { mutableCountry.value = it.countryForCode() }

            // Request current step from backend
            requestCurrentStep()
            // This only marks the flow completed; execution goes on, and the next check returns
            // because the list is not empty.
            if (links.value.lastOrNull() == OnboardingStepLink.ACCOUNT_CREATED) {
                resetLoading()
            }
            // If user already started onboarding
            // continue from the current step
            if (links.value.isNotEmpty()) {
                // Any known link means onboarding already began, so the setup steps below are
                // skipped.
                return@load
            }

            // Create the first step
            onboardingRepository.onboarding.fetchStep()

            // Runs only after fetchStep succeeds; the second requestCurrentStep then adds the
            // newly created step to links.
            userSession.completeOnboarding()

            setPinCode(ONBOARDING_COMPLETE_PIN)

            // Load current step
            requestCurrentStep()
        }
    }

    private fun createStep(stepLink: OnboardingStepLink) = onboardingStepFactory.createStep(stepLink)

    private suspend fun getCountryOfResidence(): String? {
        // If the factory returns another handler type, the cast throws, init catches it and the
        // default profile is kept.
        val personalDetailsStepHandler: StepHandler = onboardingStepFactory.createStep(OnboardingStepLink.PERSONAL_DETAILS) as PersonalDetailsStepHandler
        val response = personalDetailsStepHandler.fetchDescription()
        return (response.data as PersonalDetails?)?.countryOfResidence
    }

    /**
     * last() throws NoSuchElementException on an empty list, so the step methods need at least one
     * known link.
     */
    private fun getLastStepLink() = links.value.last()

    private suspend fun setPinCode(pin: String) {
        pinManager.setPinCode(pin)
        mutableEvents.value = OnceValue("PIN: $pin")
    }

    /**
     * Maps two-letter codes to test profiles; null or any other code falls back to the Netherlands
     * profile.
     */
    fun String?.countryForCode(): OnboardingDebugState = when (this) {
        "NL" -> NetherlandsTestProfile
        "DE" -> GermanyOnboardingData
        "ES" -> SpainOnboardingData
        "BE" -> BelgiumOnboardingData
        "IT" -> ItalyTestProfile
        "FR" -> FranceOnboardingData
        else -> NetherlandsTestProfile
    }

    /**
     * Marks the flow as completed and no longer busy
     */
    fun resetLoading() {
        mutableCompleted.value = true
        mutableBusy.value = false
    }

    /**
     * Waits for ACCOUNT_CREATION step to be completed
     */
    suspend fun accountCreationStep() {
        runStep {
            userSession.updateWaitingState(true)
            do {
                // The handler is rebuilt from the current last link on every poll; a
                // non-AccountCreationStep handler makes the cast throw.
                val accountCreationStepHandler = createStep(getLastStepLink()) as AccountCreationStep
                val response = accountCreationStepHandler.fetchDescription()
                if (!response.inProgress) break
                // Polls every 5000 ms; the loop ends only when the response is no longer in
                // progress.
                delay(5000) // wait for 5 sec
            } while (true)
        }
        // Reached only after polling and the link refresh both return; an exception skips it.
        resetLoading()
    }

    suspend fun addressDetailsStep(address: Address) = runStep {
        val link = getLastStepLink()
        val addressDetailsStepHandler = onboardingStepFactory.createStep(link) as AddressStep
        addressDetailsStepHandler.finalize(AddressDetails(address, null))
    }

    /**
     * Launches [block] in the view model scope while tracking the loading state
     */
    fun load(block: suspend () -> Unit) {
        viewModelScope.launch {
            // The increment comes before the block and the decrement is in finally, so the counter
            // returns to its earlier value on success, failure or cancellation.
            retryCount.update { it + 1 }
            try {
                block()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // Only the most recent error is kept; a later failure replaces it.
                mutableError.value = e
            } finally {
                retryCount.update { it - 1 }
            }
        }
    }

    /**
     * Appends the next step link reported by the backend, if not known yet
     */
    suspend fun requestCurrentStep() {
        val description = onboardingRepository.onboarding.requestCurrentStep()
        // A null anywhere in the chain leaves links unchanged.
        val href = description?.links?.next?.href
        // The contains check keeps each link only once while preserving the order in which links
        // were reported.
        if (href != null && !links.value.contains(href)) {
            mutableLinks.update { it + href }
        }
    }

    suspend fun runStep(block: suspend () -> Unit) {
        block()
        // Refreshing after the block makes the last link point to the next step; if the block
        // throws, no refresh happens.
        requestCurrentStep()
    }
}
