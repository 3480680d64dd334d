/*
 * Builds an OpenMandate event from the automated payment method's mandate and the given bank
 * account details, then emits it on the view model's alert flow.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import app.raltatec.navigation.OpenMandate

internal suspend fun SavingsPlanSetupViewModel.emitMandateNavigation(
    paymentMethod: PlanPaymentMethod.Automated,
    bankAccountDetails: PlanBankAccountDetails
) {
    OpenMandate(
        mandate = paymentMethod.mandate,
        bankAccountDetails = bankAccountDetails,
    ).also { mutableAlerts.emit(it) }
}
