/*
 * Emits the screen that follows plan setup: a payment landing for automated payment methods,
 * otherwise the review screen.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import app.raltatec.navigation.OpenPaymentLanding
import app.raltatec.navigation.OpenReview

internal suspend fun SavingsPlanSetupViewModel.emitReviewNavigation() {
    if (editablePaymentMethod.value.method is PlanPaymentMethod.Automated) {
        // The risk test is shown unless acceptance is exactly true, so also when no user response
        // is loaded; plans that are not drafts send draftId -1.
        OpenPaymentLanding(
            plan = buildDetailedPlan(),
            showEtfRiskTest = userSession.userResponse.value?.etfAgreementAccepted != true,
            config = loadedState.configuration,
            draftId = (loadedState.type as? SavingsPlanType.Draft)?.id ?: -1,
        )
    } else {
        // This branch takes the same arguments as the landing branch; only the event type differs.
        OpenReview(
            plan = buildDetailedPlan(),
            showEtfRiskTest = userSession.userResponse.value?.etfAgreementAccepted != true,
            config = loadedState.configuration,
            draftId = (loadedState.type as? SavingsPlanType.Draft)?.id ?: -1,
        )
    }.also { mutableAlerts.emit(it) }
}
