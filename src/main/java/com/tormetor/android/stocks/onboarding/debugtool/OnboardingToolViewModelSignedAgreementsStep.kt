/*
 * Builds the signed-agreements submission from the first step link. It fetches the step details
 * for agreement URLs, pairs each of the two agreement types with its URL and matching flag from
 * SignedAgreementsData, and submits both.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.common.domain.model.onboarding.SignedAgreement
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsDetails
import onboarding.SignedAgreementsStepHandler2

internal suspend fun OnboardingToolViewModel.signedAgreementsStep(
    signedAgreementsData: SignedAgreementsData
) {
    val onboardingStepLink = getFirstStepLink()

    val signedAgreementsStep = onboardingStepFactory.create(onboardingStepLink) as SignedAgreementsStepHandler2
    // Null data gives null details, so every URL falls back to an empty string; data of another
    // type throws on the cast.
    val signedAgreementsDetails = signedAgreementsStep.fetchDetails().data as SignedAgreementsDetails?

    val signedAgreements = listOf(
        SignedAgreement(
            SignedAgreement.Type.BUX_CLIENT_AGREEMENT,
            signedAgreementsDetails?.agreements?.find { it.type == SignedAgreement.Type.BUX_CLIENT_AGREEMENT }?.url.orEmpty(),
            signedAgreementsData.bux
        ),
        SignedAgreement(
            SignedAgreement.Type.AACB_CLIENT_AGREEMENT,
            signedAgreementsDetails?.agreements?.find { it.type == SignedAgreement.Type.AACB_CLIENT_AGREEMENT }?.url.orEmpty(),
            signedAgreementsData.aacb
        ),
    )
    signedAgreementsStep.agreements.submit(SignedAgreementsDetails(signedAgreements))
}
