/*
 * Drives an email confirmation step. On creation it logs an opening event and starts polling the
 * confirmation use case, then publishes the Boolean result through stepLiveData. A resend logs a
 * tap event and resubmits the address through the EmailVerificationStep repository. On success it
 * posts a one-time message through the navigation handler's stepBackMutable. Both flows send
 * HttpErrors to the navigation handler as an error dialog state that carries a retry callback.
 * loadingLiveData is true only while a resend runs.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnboardingEmailConfirmationOpened
import app.analytics.events.OnboardingEmailConfirmationResendEmailTapped
import app.onboarding3.EmailConfirmationCopy
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailSubmission
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStep
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.usecase.email.EmailConfirmationUseCase
import com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase
import kotlinx.coroutines.launch

class EmailConfirmationViewModel(
        private val jobIdlingResource: JobIdlingResource,
        private val emailStepUseCase: EmailConfirmationUseCase,
        private val submitEmailUseCase: EmailVerificationUseCase,
        val analyticsManager: AnalyticsManager,
        private val sideEffectHandler: OnboardingMainNavigation,
        leanplumManager: LeanplumManagerImpl
) : ViewModel() {

    /**
     * Each text comes from a CRM variable through toBoxedString, with a string resource given as
     * the default.
     */
    val viewState = EmailConfirmationViewState(
            title = leanplumManager.toBoxedString(
                    crmVar = EmailConfirmationCopy.emailConfirmationTitle,
                    default = BoxedString.Simple(R.string.onboarding_email_confirmation_title)
            ),
            description = leanplumManager.toBoxedString(
                    crmVar = EmailConfirmationCopy.emailConfirmationDescription,
                    default = BoxedString.Simple(R.string.onboarding_email_confirmation_bottom_description)
            ),
            primaryTitle = leanplumManager.toBoxedString(
                    crmVar = EmailConfirmationCopy.emailConfirmationPrimaryAction,
                    default = BoxedString.Simple(R.string.onboarding_email_confirmation_open_generic_mail_button)
            ),
            secondaryTitle = leanplumManager.toBoxedString(
                    crmVar = EmailConfirmationCopy.emailConfirmationSecondaryAction,
                    default = BoxedString.Simple(R.string.onboarding_email_confirmation_resend_button)
            )
    )

    private val stepLiveData = MutableLiveData<Boolean>()
    /**
     * This is the same object as the private field, so observers see every value fetchStep sets.
     */
    val stepLiveDataPublic: MutableLiveData<Boolean> = stepLiveData

    /**
     * Starts as false, so the UI shows no loading until a resend begins.
     */
    private val loadingLiveData = MutableLiveData(false)
    val loadingLiveDataPublic: MutableLiveData<Boolean> = loadingLiveData

    /**
     * Property initializers above run before this block, so stepLiveData already exists when
     * fetchStep writes to it.
     */
    init {
        analyticsManager.setScreenListener(OnboardingEmailConfirmationOpened())
        fetchStep()
    }

    private fun fetchStep() {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, which lets the code set .value
                // directly instead of posting.
                stepLiveData.value = emailStepUseCase.pollForValidEmail()
            } catch (e: HttpError) {
                // Passing ::fetchStep lets the error dialog restart polling from scratch.
                sideEffectHandler.navigateToStep(OnboardingStepErrorDialogState(e, ::fetchStep))
            }
        }
    }

    fun resendEmail(email: String) {
        analyticsManager.setScreenListener(OnboardingEmailConfirmationResendEmailTapped())

        // track registers the resend job with the idling resource, so tests can wait for it to
        // finish.
        jobIdlingResource.track(viewModelScope.launch {
            loadingLiveData.value = true
            try {
                // The step is cast to EmailVerificationStep so that its repository can resubmit
                // the address.
                val emailVerificationStep = submitEmailUseCase.getStep() as EmailVerificationStep
                emailVerificationStep.repository.submitEmailVerification(EmailSubmission(email))
                // The OnceValue wrapper delivers the formatted message, which includes the email,
                // only once.
                sideEffectHandler.stepBackMutable.value = OnceValue(
                        BoxedString.WithArguments(R.string.onboarding_email_confirmation_description, email)
                )
                // Loading is cleared separately in the success path and in the catch path.
                loadingLiveData.value = false
            } catch (e: HttpError) {
                loadingLiveData.value = false
                // An HttpError whose errorCode is "BOS_102" shows no dialog, and loading is still
                // reset.
                if (e.errorCode != "BOS_102") {
                    // Retrying calls resendEmail again with the same address, so the tap event is
                    // logged again.
                    sideEffectHandler.navigateToStep(OnboardingStepErrorDialogState(e) {
                        resendEmail(email)
                    })
                }
            }
        })
    }
}
