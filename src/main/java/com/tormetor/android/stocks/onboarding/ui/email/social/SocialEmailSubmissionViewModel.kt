/*
 * Runs the social sign-up screen of onboarding, where the user either submits an email or signs up
 * with Google. On creation it loads the email-verification step, then exposes it, the prefilled
 * email and the close icon through LiveData. Each action runs as a job in viewModelScope,
 * registered with the idling resource, and toggles a progress flag in a finally block. Results go
 * out through shared flows for the existing-email prompt, the next onboarding step and the Google
 * sign-in intent, while errors and toasts go through the navigation handler. A Google flow that
 * reports an already registered account falls back to a social login.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.auth.GoogleAccount
import com.tormetor.android.stocks.common.auth.GoogleAuthClientImpl
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.auth.GoogleCredentials
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.user.Deleted
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.portfolio.isDepositReadyOrBlocked
import com.tormetor.android.stocks.features.all.product.hasPreviousLink
import com.tormetor.android.stocks.onboarding.sdk.Onboarding
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStatus
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailSubmission
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.SocialNetworkVerification
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.step.OnboardingStepAlertState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLiveDataProvider
import com.tormetor.android.stocks.onboarding.step.OnboardingToastState
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.usecase.email.EmailUseCase
import com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStep
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import app.analytics.events.OnboardingSocialSignup
import app.analytics.events.OnboardingSocialSignupEmailTapped
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.user.core.UserSession

class SocialEmailSubmissionViewModel(
    private val analyticsManager: AnalyticsManager,
    private val emailUseCase: EmailUseCase,
    private val stepFetcher: OnboardingStepFetcher,
    private val sideEffectHandler: OnboardingMainNavigation,
    private val guestModeHandler: GuestModeHandler,
    private val jobIdlingResource: JobIdlingResource,
    private val userSession: UserSession,
    private val googleAuthClient: GoogleAuthClientImpl,
    private val onboarding: Onboarding,
) : ViewModel(), OnboardingStepLiveDataProvider {

    /**
     * Stays null, so no icon is shown, unless a loaded step has no previous link and guest mode is
     * fully disabled. The ReadOnly property refers to this same MutableLiveData instance.
     */
    val closeIconState = MutableLiveData<Int?>(null)
    val closeIconStateReadOnly = closeIconState
    val stepState = MutableLiveData<CurrentStepConfiguration>()
    val emailState = MutableLiveData("")
    val emailStateReadOnly = emailState
    val isSubmitting = MutableLiveData(false)
    val isSubmittingReadOnly = isSubmitting
    val isRegistering = MutableLiveData(false)
    val isRegisteringReadOnly = isRegistering
    /**
     * These shared flows have no replay or buffer. An emit with no collector is dropped, and an
     * emit with collectors suspends until each collector has received the value.
     */
    private val existingEmailFlow = MutableSharedFlow<String>()
    val existingEmailFlowReadOnly = existingEmailFlow.asSharedFlow()
    /**
     * A null value is emitted when an email is accepted without being flagged as existing.
     * Otherwise the value is the next step that the caller should navigate to.
     */
    private val stepFlow = MutableSharedFlow<StepDescription<*, *>?>()
    val stepFlowReadOnly = stepFlow.asSharedFlow()
    private val googleSignInFlow = MutableSharedFlow<Intent>()
    val googleSignInFlowReadOnly = googleSignInFlow.asSharedFlow()

    init {
        analyticsManager.setScreenListener(OnboardingSocialSignup())
        fetchStep()
    }

    /**
     * Collects with collectLatest, so a new event cancels handling of the previous one. On
     * failure, the error dialog's retry calls this method again, which launches a fresh
     * collection.
     */
    private fun fetchStep() {
        viewModelScope.launch {
            stepFetcher.fetchStep(emailUseCase).collectLatest { event ->
                when (event) {
                    is OnboardingStepFailure -> sideEffectHandler.selectStep(
                        OnboardingStepErrorDialogState(
                            error = event.error,
                            positiveAction = ::fetchStep,
                        )
                    )

                    is OnboardingStepData -> {
                        val step = event.description
                        stepState.value = CurrentStepConfiguration(
                            step = step,
                            guestModeHandler = guestModeHandler,
                        )
                        // Expects the step data to be an EmailVerificationStatus or null. Null
                        // data gives an empty email field, while any other type would throw
                        // ClassCastException.
                        emailState.value = (step.data as EmailVerificationStatus?)?.email.orEmpty()
                        if (!step.hasPreviousLink() && guestModeHandler.isGuestModeFullyDisabled()) {
                            closeIconState.value = R.drawable.ic_close
                        }
                    }
                }
            }
        }.also(jobIdlingResource::track)
    }

    fun googleSignInIntent() {
        viewModelScope.launch {
            val intent = googleAuthClient.getSignInIntent()
            googleSignInFlow.emit(intent)
        }
    }

    override fun liveData() = stepState

    /**
     * Both the success path and error code BOS_102 emit the email on the existing-email flow.
     * Other HttpErrors open a dialog whose retry resubmits the same email. Non-HttpError
     * exceptions still reset isSubmitting through the finally block.
     */
    fun onEmailSignupClick(email: String) {
        analyticsManager.setScreenListener(OnboardingSocialSignupEmailTapped())
        viewModelScope.launch {
            isSubmitting.value = true
            try {
                val status = ((emailUseCase as EmailVerificationUseCase).getStep() as EmailVerificationStep).repository.submitEmailVerification(EmailSubmission(email))
                // A response whose next link points back to email verification is treated as an
                // already known email, not as progress to the next step.
                if (OnboardingStepLink.EMAIL_VERIFICATION == status.links?.next?.href) {
                    existingEmailFlow.emit(email)
                } else {
                    stepFlow.emit(null)
                }
            } catch (e: HttpError) {
                if (e.errorCode == "BOS_102") {
                    existingEmailFlow.emit(email)
                } else {
                    showError(error = e, onRetry = { onEmailSignupClick(email) })
                }
            } finally {
                isSubmitting.value = false
            }
        }.also(jobIdlingResource::track)
    }

    /**
     * Returns null after showing the error dialog, so the caller skips registration. The dialog's
     * retry restarts the whole Google sign-up with the same task.
     */
    private suspend fun getGoogleAccount(response: Task<GoogleSignInAccount?>): GoogleAccount? {
        return try {
            googleAuthClient.requestAccount(response)
        } catch (e: HttpError) {
            showError(e) {
                requestAccessTokenAndProceedWithSignUp(response)
            }
            null
        }
    }

    /**
     * Uses the current step when one exists and fetches a new one otherwise, so this method always
     * yields a step.
     */
    private suspend fun getCurrentStepOrStartApplication(): StepDescription<*, *> {
        return onboarding.requestCurrentStep() ?: onboarding.fetchStep()
    }

    fun showError(error: HttpError, onRetry: () -> Unit) {
        sideEffectHandler.navigateToStep(
            OnboardingStepErrorDialogState(
                error,
                onRetry
            )
        )
    }

    /**
     * getGoogleAccount handles its own HttpErrors, so the try block only covers registration. For
     * example, registration failing with BOS_226 and a non-null account switches to
     * loginExistentUser. Any other error, or a null account, shows a dialog that retries this
     * method.
     */
    fun requestAccessTokenAndProceedWithSignUp(response: Task<GoogleSignInAccount?>) {
        viewModelScope.launch {
            isRegistering.value = true
            val googleAccount = getGoogleAccount(response)
            try {
                if (googleAccount != null) {
                    registerGoogleAccount(googleAccount)
                }
            } catch (e: HttpError) {
                if (e.errorCode == "BOS_226" && googleAccount != null) {
                    loginExistentUser(googleAccount)
                } else {
                    showError(error = e, onRetry = { requestAccessTokenAndProceedWithSignUp(response) })
                }
            } finally {
                isRegistering.value = false
            }
        }.also(jobIdlingResource::track)
    }

    private suspend fun registerGoogleAccount(account: GoogleAccount) {
        // The Google ID token goes in as snJwt and the Google access token as snToken.
        val role = SocialNetworkVerification(snJwt = account.idToken, snToken = account.googleToken)
        val nextStep = ((emailUseCase as EmailVerificationUseCase).getStep() as EmailVerificationStep).repository.verifySocialNetwork(role)

        // To show a Toast message at the onboarding main
        sideEffectHandler.retryRequestsMutable.value = OnceValue(
            OnboardingToastState(
                text = BoxedString.WithArguments(
                    R.string.onboarding_signup_social_success_message,
                    account.displayName.orEmpty()
                )
            )
        )
        // The toast is posted before this emit, so it is already queued when the next step is
        // delivered.
        stepFlow.emit(nextStep)
    }

    /**
     * The retry lambda is not a suspending function, so it relaunches the login in viewModelScope.
     * That retry job is not tracked by the idling resource.
     */
    private suspend fun loginExistentUser(account: GoogleAccount) {
        try {
            userSession.socialLogin(GoogleCredentials(account.googleId, account.googleToken))
            handleLoggedUser()
        } catch (e: HttpError) {
            showError(error = e, onRetry = {
                viewModelScope.launch {
                    loginExistentUser(account)
                }
            })
        }
    }

    /**
     * Checks are made in order: a deleted account comes first, then a deposit state that is ready
     * or blocked, and only then are onboarding steps resumed.
     */
    private suspend fun handleLoggedUser() {
        with(userSession) {
            if (user?.account is Deleted) {
                // For a deleted account, the alert's action logs the user out and then closes
                // onboarding. Nothing else happens until that action is taken.
                sideEffectHandler.skipRequestsMutable.value = OnceValue(
                    OnboardingStepAlertState(
                        action = {
                            logout()
                            sideEffectHandler.finish()
                        },
                    )
                )
            } else if (userSession.computeUserState().isDepositReadyOrBlocked()) {
                sideEffectHandler.finish()
            } else {
                // Used when the user still has onboarding to complete, so the resumed step is
                // emitted for navigation.
                val nextStep = getCurrentStepOrStartApplication()
                stepFlow.emit(nextStep)
            }
        }
    }
}
