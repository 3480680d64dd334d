/*
 * Polls the email-verification step's description until it reports the address as verified, then
 * returns true. It never returns false, so callers wait inside a coroutine that they can cancel.
 */
package com.tormetor.android.stocks.onboarding.usecase.email

import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStatus
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStep
import kotlinx.coroutines.delay

class EmailConfirmationUseCase(
    verificationUseCase: EmailVerificationUseCase,
) : EmailUseCaseMarker {
    val verificationUseCase: EmailUseCase = verificationUseCase

    // Re-checks every 5 seconds until the email is verified.
    suspend fun pollForValidEmail() : Boolean {
        val description = ((verificationUseCase as EmailVerificationUseCase).getStep() as EmailVerificationStep).fetchDescription()
        // A null status or an unverified one counts as unconfirmed and triggers another round.
        val emailConfirmed = (description.data as EmailVerificationStatus?)?.verified ?: false
        if(emailConfirmed) return  emailConfirmed
        delay(5000)
        return pollForValidEmail()
    }
}
