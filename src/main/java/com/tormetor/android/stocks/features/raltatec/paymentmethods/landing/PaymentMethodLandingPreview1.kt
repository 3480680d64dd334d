package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable

/**
 * Previews the landing screen when no bank account is linked.
 */
internal val PaymentMethodLandingPreview1: @Composable () -> Unit = {
    PaymentMethodLandingScreen(
        minimumAmount = "100€",
        onContinueClicked = PaymentMethodLandingPreviewOnClick1,
        hasLinkedAccount = false
    )
}
