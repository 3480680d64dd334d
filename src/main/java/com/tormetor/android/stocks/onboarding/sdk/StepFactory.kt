/*
 * Maps each OnboardingStepLink to a StepHandler backed by the onboarding application service.
 * createStep forces the Onboarding's lazy REST client, takes its applicationService, and passes it
 * to the constructor of the handler class chosen for the link. APPLICANT, BIRTH_LOCATION and
 * NIN_DETAILS all build the same StepDataSource class and are told apart only by an integer index.
 * Any link without a branch throws IllegalArgumentException.
 */
package com.tormetor.android.stocks.onboarding.sdk

import address.AddressStep
import app.agreements.StepUseCase
import com.tormetor.android.stocks.onboarding.sdk.domain.step.accountCreation.AccountCreationStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie.LiveSelfieStepHandler
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfAddress.ProofOfAddressStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfId.ProofOfIdStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.riskWarning.RiskWarningStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.taxNumber.TaxNumberStep
import app.onboarding6.FinancialDetailsStepHandler2
import app.onboarding5.StepDataSource
import app.onboarding.steps.PersonalDetailsStepHandler
import phonenumber.PhoneNumberStep
import onboarding.SignedAgreementsStepHandler2
import steps.StepHandler
import transactionreporting.TransactionReportingStepHandler

/**
 * Holds only the Onboarding, so every handler created here shares its REST client rather than
 * building its own.
 */
class StepFactory(private val onboarding: Onboarding) {

    fun createStep(
        step: com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
    ): StepHandler {
        // Reading value creates the client if no earlier call did. Onboarding.fetchStep and
        // requestCurrentStep reuse that same client.
        val apiClient = onboarding.apiClient.value

        // Every handler below gets this one applicationService as its only dependency, apart from
        // the index that StepDataSource also takes.
        val api = apiClient.applicationService
        // Each call constructs a new handler. A link with no branch reaches else and throws
        // IllegalArgumentException naming the step, so an unlisted link fails at runtime rather
        // than at compile time.
        return when (step) {
            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.PERSONAL_DETAILS -> PersonalDetailsStepHandler(
                api
            )

            // APPLICANT, BIRTH_LOCATION and NIN_DETAILS build StepDataSource with index 0, 1 and
            // 2. Reusing an index for a second link makes both links build identical handlers.
            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.APPLICANT -> StepDataSource(
                api,
                0
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.BIRTH_LOCATION -> StepDataSource(
                api,
                1
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.EMAIL_VERIFICATION -> EmailVerificationStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.ADDRESS_DETAILS -> AddressStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.NIN_DETAILS -> StepDataSource(
                api,
                2
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.FINANCIAL_DETAILS -> FinancialDetailsStepHandler2(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.RISK_WARNING -> RiskWarningStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.PROOF_OF_ID -> ProofOfIdStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.TRANSACTION_REPORTING -> TransactionReportingStepHandler(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.TAX_NUMBER -> TaxNumberStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.LIVE_SELFIE -> LiveSelfieStepHandler(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.PROOF_OF_ADDRESS -> ProofOfAddressStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.PHONE_VERIFICATION -> PhoneVerificationStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.ACCOUNT_CREATION -> AccountCreationStep(
                api
            )

            // AGREEMENTS and SIGNED_AGREEMENTS map to different classes, StepUseCase and
            // SignedAgreementsStepHandler2, so the two links are not interchangeable.
            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.AGREEMENTS -> StepUseCase(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.PHONE_NUMBER -> PhoneNumberStep(
                api
            )

            com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.SIGNED_AGREEMENTS -> SignedAgreementsStepHandler2(
                api
            )

            else -> throw IllegalArgumentException("Step $step doesn't exist")
        }
    }
}
