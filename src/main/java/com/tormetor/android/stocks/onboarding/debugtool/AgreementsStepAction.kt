/*
 * Submits the agreements onboarding step from the debug tool. It first loads the step's
 * description to pick up the agreement URLs the server supplies, then posts privacy and risk
 * agreements, each ticked according to the given data.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.app.onboarding.kyc.agreements.AgreementsStepHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements.AgreementsDetails

internal suspend fun OnboardingToolViewModel.agreementsStep(data: AgreementsData) {
    val handler = stepHandlerFactory.create(getFirstStepLink()) as AgreementsStepHandler
    val description = handler.loadDescription()
    // The nullable cast turns a null data payload into null agreements instead of a cast failure.
    val details = description.data as AgreementsDetails?
    val agreements = details?.agreements
    // Only these two agreement types are sent. A type absent from the description gets an orEmpty
    // URL.
    handler.api.submitAgreements(AgreementsDetails(listOf(
        Agreement(
            type = Agreement.Type.PRIVACY_NOTICE,
            url = agreements?.firstOrNull { it.type == Agreement.Type.PRIVACY_NOTICE }?.url.orEmpty(),
            isChecked = data.privacy
        ),
        Agreement(
            type = Agreement.Type.RISK_AND_WARNINGS_DISCLAIMER,
            url = agreements?.firstOrNull { it.type == Agreement.Type.RISK_AND_WARNINGS_DISCLAIMER }?.url.orEmpty(),
            isChecked = data.risk
        ),
    )))
}
