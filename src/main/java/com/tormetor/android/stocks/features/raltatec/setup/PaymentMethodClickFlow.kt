/*
 * Opens the payment method bottom sheet with the plan's amount to invest and the loaded
 * configuration.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.raltatec.navigation.OpenPaymentMethodBottomSheet

internal suspend fun SavingsPlanSetupViewModel.onPaymentMethodClickFlow() {
    // money stays null unless hasAutomatedPlan is true.
    val money = totalMoney.takeIf { hasAutomatedPlan }
    val detailedPlan = buildDetailedPlan()

    mutableAlerts.emit(
        OpenPaymentMethodBottomSheet(
            money,
            detailedPlan.amountToInvest,
            loadedState.configuration
        )
    )
}
