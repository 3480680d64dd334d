/*
 * Resolves the email verification step from the onboarding API and returns its description, with
 * the next link rewritten once the email is verified. Both fetchDescription and finalize read the
 * verification state first. When it is verified, the next link comes from the current application.
 * In finalize, it comes instead from sendEmailVerification's result if the application still
 * points at email verification.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import steps.StepHandler

class EmailVerificationStep(
    val repository: OnboardingApi
): StepHandler {

    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> {
        val start = repository.getEmailVerification()
        // Null data gives a null status, which is treated as unverified.
        val status = start.data as EmailVerificationStatus?
        if (status?.verified == true) {
            // Once verified, the next link is taken from the current application
            val appStatus = repository.getCurrentApplication()
            // Only links.next changes; data and config stay from start, and null links stay null.
            return start.copy(links = start.links?.copy(next = appStatus.links?.next))
        } else {
            return start
        }
    }
    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // The non-null cast throws for null or non-status data, and the value itself is never
        // used.
        val status = data as EmailVerificationStatus
        return finalize()
    }
    suspend fun finalize(): StepDescription<StepData, StepConfig> {
        val start = repository.getEmailVerification()
        // This is fetched before the check, so the application is requested even when the email is
        // unverified.
        var appStatus: StepDescription<StepData, StepConfig> = repository.getCurrentApplication()
        val status = start.data as EmailVerificationStatus?
        return if (status?.verified != true) {
            // The description is rebuilt with NoConfig, dropping the config returned by
            // getEmailVerification.
            StepDescription(
                config = NoConfig,
                data = status,
                links = start.links
            )
        } else {
            // The verification is sent when the application still points at this step
            when (appStatus.links?.next?.href) {
                OnboardingStepLink.EMAIL_VERIFICATION -> appStatus = repository.sendEmailVerification()
                else -> Unit
            }
            // When start.links is null, the result has no links at all.
            val updatedStart = start.copy(links = start.links?.copy(next = appStatus.links?.next))
            StepDescription(
                config = NoConfig,
                data = updatedStart.data as EmailVerificationStatus?,
                links = updatedStart.links
            )
        }
    }
}
