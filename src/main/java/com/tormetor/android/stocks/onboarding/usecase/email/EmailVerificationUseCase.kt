/*
 * Gives access to the email-verification onboarding step, which is created lazily from the
 * factory. execute returns the step's fetched description, and isSocialNetworkEnabled reads the
 * config of that same description.
 */
package com.tormetor.android.stocks.onboarding.usecase.email

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStep
import kotlin.coroutines.cancellation.CancellationException
import steps.StepHandler

class EmailVerificationUseCase(
    stepFactory: StepFactory,
) : EmailUseCase {
    private val step by lazy {
        stepFactory.createStep(OnboardingStepLink.EMAIL_VERIFICATION) as EmailVerificationStep
    }

    override suspend fun execute(): Any {
        return (getStep() as EmailVerificationStep).fetchDescription()
    }

    fun getStep(): StepHandler = step

    /**
     * Returns true only when the config holds a social sign-up URL. Any other exception, including
     * a config of another type, yields false, while cancellation is rethrown so the coroutine
     * still stops.
     */
    suspend fun isSocialNetworkEnabled(): Boolean {
        return try {
            val stepConfig = step.fetchDescription().config as EmailVerificationConfig
            stepConfig.socialNetworkSignUpUrl != null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
