/*
 * Drives onboarding navigation. On creation it loads the current step from Onboarding and
 * publishes, through route, the in-app route for that step's next link. On demand it resolves a
 * step's next or previous link: links that navigationUseCase.routes knows are emitted on
 * linkRequestsFlow, and any other link hands the whole step to the OnboardingCoordinator. Every
 * network call runs in viewModelScope. An HttpError becomes an OnboardingStepErrorDialogState
 * passed to sideEffectHandler, and its retry action repeats the same work.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.domain.JsonHolder
import com.tormetor.android.stocks.onboarding.sdk.Onboarding
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.ui.main.navigation.NavigationRoute
import disclaimer.CloseDisclaimerHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.onboarding.routes.NavigationUseCase

class OnboardingNavHostViewModel(
    private val onboarding: Onboarding,
    private val coordinator: OnboardingCoordinator,
    private val sideEffectHandler: OnboardingMainNavigation,
    val closeDisclaimerHandler: CloseDisclaimerHandler,
    jsonHolder: JsonHolder,
    val navigationUseCase: NavigationUseCase,
) : ViewModel() {

    /**
     * Null when the current step has no next href or that href has no entry in
     * navigationUseCase.routes.
     */
    private val routeMutable = MutableLiveData<NavigationRoute?>()
    val route: LiveData<NavigationRoute?> = routeMutable

    /**
     * Created with no replay or buffer, so emit suspends until current collectors receive the
     * link, and the link is dropped when nothing is collecting.
     */
    private val linkRequests = MutableSharedFlow<OnboardingStepLink>()
    val linkRequestsFlow = linkRequests.asSharedFlow()

    init {
        viewModelScope.launch {
            try {
                setupCurrentStep()
            } catch (error: HttpError) {
                sideEffectHandler.selectStep(
                    OnboardingStepErrorDialogState(error) {
                        retrySetupCurrentStep()
                    },
                )
            }
        }
    }

    fun navigateToNextStep(stepDescription: StepDescription<*, *>?, context: Context) {
        // Both directions share navigateToStep and differ only in which link the lambda reads.
        navigateToStep(stepDescription, context) { it?.links?.next?.href }
    }

    fun navigateToPreviousStep(stepDescription: StepDescription<*, *>?, context: Context) {
        navigateToStep(stepDescription, context) { it?.links?.previous?.href }
    }

    // Links with an in-app route are emitted; any other link is handed to the coordinator and the flow closes.
    private suspend fun decideStep(
        step: StepDescription<*, *>?,
        coordinator: OnboardingCoordinator,
        context: Context,
        predicate: (StepDescription<*, *>?) -> OnboardingStepLink?,
    ) {
        // A null step means the caller has none yet, so the current step is requested, falling
        // back to fetchStep.
        val currentStep = step ?: getCurrentStepOrStartApplication()
        // When there is no link in that direction, nothing is emitted and no state changes.
        predicate(currentStep)?.let { nextStep ->
            if (nextStep in navigationUseCase.routes) {
                linkRequests.emit(nextStep)
            } else {
                // The coordinator receives the current step, not the link itself.
                coordinator.navigateTo(currentStep, context)
                sideEffectHandler.finish()
            }
        }
    }

    private fun retrySetupCurrentStep() {
        viewModelScope.launch {
            try {
                setupCurrentStep()
            } catch (error: HttpError) {
                sideEffectHandler.selectStep(OnboardingStepErrorDialogState(error) { retrySetupCurrentStep() })
            }
        }
    }

    private suspend fun setupCurrentStep() {
        val currentStep = getCurrentStepOrStartApplication()
        routeMutable.value = currentStep.links
            ?.next
            ?.href
            ?.let { navigationUseCase.routes[it] }
    }

    /**
     * fetchStep is called only when requestCurrentStep returns null; either call may throw
     * HttpError, which every caller here catches.
     */
    private suspend fun getCurrentStepOrStartApplication(): StepDescription<*, *> {
        return onboarding.requestCurrentStep()
            ?: onboarding.fetchStep()
    }

    private fun navigateToStep(
        stepDescription: StepDescription<*, *>?,
        context: Context,
        linkFetcher: (StepDescription<*, *>?) -> OnboardingStepLink?,
    ) {
        viewModelScope.launch {
            try {
                decideStep(stepDescription, coordinator, context, linkFetcher)
            } catch (error: HttpError) {
                sideEffectHandler.selectStep(
                    OnboardingStepErrorDialogState(error) {
                        // Retries reuse the original stepDescription, so a null one is resolved
                        // from Onboarding again.
                        navigateToStep(stepDescription, context, linkFetcher)
                    },
                )
            }
        }
    }
}
