/*
 * Runs the onboarding screen where the user enters and submits an email address. On construction
 * it records an analytics screen, sets the exit request, and fetches the step; the fetched
 * description fills the step live data, the prefilled email and an optional close icon. Tapping
 * the action submits the email through the step's repository. The response or error then decides
 * whether the email is emitted on the submit flow, the step is finished, or an error dialog with
 * retry is shown.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStep
import app.analytics.events.OnboardingEmailEntry
import app.analytics.events.OnboardingEmailEntryNextTapped
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.account.FeatureFlagChecker
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.product.hasPreviousLink
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailSubmission
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStatus
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLiveDataProvider
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase
import app.onboarding3.EmailSubmissionCopy
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EmailSubmissionViewModel(
    private val analyticsManager: AnalyticsManager,
    private val emailSubmitUseCase: EmailVerificationUseCase,
    private val guestModeHandler: GuestModeHandler,
    private val stepFetcher: OnboardingStepFetcher,
    private val sideEffectHandler: OnboardingMainNavigation,
    featureFlagChecker: FeatureFlagChecker,
    leanplumManager: LeanplumManagerImpl
) : ViewModel(), OnboardingStepLiveDataProvider {

    /**
     * Each text is built from an EmailSubmissionCopy entry together with a string resource. It is
     * computed once, when the view model is created.
     */
    val screenState = EmailSubmissionViewState(
        title = leanplumManager.toBoxedString(
            EmailSubmissionCopy.emailSubmissionTitle,
            BoxedString.Simple(R.string.onboarding_email_input_title)
        ),
        subtitle = leanplumManager.toBoxedString(
            EmailSubmissionCopy.emailSubmissionDescription,
            BoxedString.Simple(R.string.onboarding_email_input_subtitle)
        ),
        action = leanplumManager.toBoxedString(
            EmailSubmissionCopy.emailSubmissionAction,
            BoxedString.Simple(R.string.market_order_button_next)
        )
    )

    private val stepState = MutableLiveData<CurrentStepConfiguration>()
    override fun liveData() = stepState

    /**
     * Starts false and is set true when a submission starts. Only the error branch resets it, so a
     * successful submit leaves it true.
     */
    private val isLoadingObservable = MutableLiveData(false)
    val isLoading = isLoadingObservable

    /**
     * Starts empty and is overwritten on each fetched step with that step's email, or with "" when
     * the step data is null or has no email.
     */
    private val emailInput = MutableLiveData("")
    val email = emailInput

    /**
     * Null means no icon. The close icon is set only when the step has no previous link and guest
     * mode is fully disabled, and nothing here clears it again.
     */
    private val navigationIconInput = MutableLiveData<Int?>(null)
    val navigationIcon = navigationIconInput

    /**
     * Created with no replay or buffer. An emit with no active collector is dropped, so the screen
     * must be collecting before the user can submit.
     */
    private val emailSubmitEvents = MutableSharedFlow<String>()
    val emailSubmitFlow = emailSubmitEvents.asSharedFlow()

    init {
        analyticsManager.setScreenListener(OnboardingEmailEntry())
        // Exit is requested exactly when the SHOW_AFTER_PROOF_OF_ID flag is off.
        sideEffectHandler.exitRequestsMutable.value =
            OnceValue(!featureFlagChecker.isEnabled(FeatureFlag.AbFlag.SHOW_AFTER_PROOF_OF_ID))
        fetchStep()
    }

    private fun fetchStep() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older result when a newer one arrives. Each
            // retry launches another collection.
            stepFetcher.fetchStep(emailSubmitUseCase).collectLatest { fetchResult ->
                when (fetchResult) {
                    is OnboardingStepFailure -> {
                        handleStepError(fetchResult.error)
                    }
                    is OnboardingStepData -> {
                        stepState.value = CurrentStepConfiguration(fetchResult.description, guestModeHandler)
                        emailInput.value = (
                            fetchResult.description.data as EmailVerificationStatus?
                            )?.email ?: ""
                        // For example, a first step without a previous link for a user with guest
                        // mode fully disabled gets the close icon instead of none.
                        if (fetchResult.description.hasPreviousLink().not() && guestModeHandler.isGuestModeFullyDisabled()) {
                            navigationIconInput.value = R.drawable.ic_close
                        }
                    }
                }
            }
        }
    }

    // Shows the error dialog, retrying the step fetch on demand
    private fun handleStepError(error: HttpError) {
        val errorState = OnboardingStepErrorDialogState(error, ::fetchStep)

        // The fetch error goes through selectStep, while submission errors below go through
        // navigateToStep.
        sideEffectHandler.selectStep(errorState)
    }

    fun onActionClick(finishStepHandler: (StepDescription<*, *>?) -> Unit, email: String) {
        val analyticsScreen = OnboardingEmailEntryNextTapped()
        analyticsManager.setScreenListener(analyticsScreen)
        viewModelScope.launch {
            isLoadingObservable.value = true
            try {
                // The use case's step is cast to EmailVerificationStep to reach its repository.
                // This would throw if the use case held another step type.
                val status = (emailSubmitUseCase.getStep() as EmailVerificationStep).repository.submitEmailVerification(
                    EmailSubmission(email)
                )
                // If the next link is EMAIL_VERIFICATION, the email is emitted so the collector
                // can continue to verification. Any other next link, or none, finishes the step
                // with null.
                if (OnboardingStepLink.EMAIL_VERIFICATION == status.links?.next?.href) {
                    emailSubmitEvents.emit(email)
                } else {
                    finishStepHandler(null)
                }
            } catch (error: HttpError) {
                isLoadingObservable.value = false
                // "BOS_102" is handled like the verification path by emitting the same email.
                // Every other HttpError opens a dialog whose retry calls onActionClick again with
                // the same handler and email, which also records the tap analytics again.
                if (error.errorCode == "BOS_102") {
                    emailSubmitEvents.emit(email)
                } else {
                    sideEffectHandler.navigateToStep(
                        OnboardingStepErrorDialogState(
                            error
                        ) { onActionClick(finishStepHandler, email) }
                    )
                }
            }
        }
    }
}
