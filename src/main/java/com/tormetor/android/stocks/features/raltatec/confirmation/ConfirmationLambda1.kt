package com.tormetor.android.stocks.features.raltatec.confirmation

import androidx.compose.runtime.Composable

// Sample screen content with bank account details present.
internal val confirmationLambda1: @Composable () -> Unit = {
    SavingsPlanAutomaticConfirmationScreen(
        hasBankAccountDetails = true,
        mandateId = "Mandate ID",
        onMandateClicked = ConfirmationLambda1Callback1,
        onConnectBankClicked = ConfirmationLambda1Callback2,
        onBackPressed = ConfirmationLambda1Callback3
    )
}
