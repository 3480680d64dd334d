package com.tormetor.android.stocks.features.raltatec.confirmation

import androidx.compose.runtime.Composable

// Sample screen content without bank account details.
internal val confirmationLambda2: @Composable () -> Unit = {
    SavingsPlanAutomaticConfirmationScreen(
        hasBankAccountDetails = false,
        mandateId = "Mandate ID",
        onMandateClicked = ConfirmationLambda2Callback1,
        onConnectBankClicked = ConfirmationLambda2Callback2,
        onBackPressed = ConfirmationLambda2Callback3
    )
}
