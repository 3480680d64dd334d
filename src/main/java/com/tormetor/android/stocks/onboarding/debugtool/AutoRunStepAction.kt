/*
 * Runs one onboarding step, chosen by its link, by calling the matching step action with the
 * current country profile's data. Most links go through runStep. Account creation is called
 * directly, and the account creation progress link only resets loading. Links without a case do
 * nothing.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink

internal suspend fun OnboardingToolViewModel.autoRunStep(link: OnboardingStepLink) {
    // The value is read once, so every branch uses the same data snapshot while the step runs.
    val data = mutableCountry.value

    when (link) {
        OnboardingStepLink.PERSONAL_DETAILS -> runStep { personalDetailsStep(data.getPersonalDetails()) }
        OnboardingStepLink.EMAIL_VERIFICATION -> runStep { emailVerificationStep(data.email) }
        OnboardingStepLink.ADDRESS_DETAILS -> runStep { addressDetailsStep(data.getAddress()) }
        OnboardingStepLink.FINANCIAL_DETAILS -> runStep { financialDetailsStep() }
        OnboardingStepLink.PROOF_OF_ID -> runStep { proofOfIdStep() }
        OnboardingStepLink.LIVE_SELFIE -> runStep { liveSelfieStep() }
        OnboardingStepLink.PHONE_VERIFICATION -> runStep { phoneVerificationStep(data.verificationCode) }
        OnboardingStepLink.MONEY_ORIGIN -> runStep { transactionReportingStep(data.getTransactionReportingData()) }
        // This call is not wrapped in runStep, so whatever runStep adds around a step is not
        // applied here.
        OnboardingStepLink.ACCOUNT_CREATION -> accountCreationStep()
        // No request is sent for this step; only the loading state is cleared.
        OnboardingStepLink.ACCOUNT_CREATION_PROGRESS -> resetLoading()
        OnboardingStepLink.AGREEMENTS -> runStep { agreementsStep(data.agreements) }
        OnboardingStepLink.TAX_NUMBER -> runStep { taxNumberStep(data.getTaxNumberData()) }
        OnboardingStepLink.PHONE_NUMBER -> runStep { phoneNumberStep(data.phoneNumber) }
        OnboardingStepLink.SIGNED_AGREEMENTS -> runStep { signedAgreementsStep(data.signedAgreements) }
        else -> Unit
    }
}
