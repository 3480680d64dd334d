/*
 * Compose preview lambda that renders the landing screen disabled, with a sample "100€" limit and
 * a no-op click handler.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable

internal val PaymentMethodLandingPreview1: @Composable () -> Unit = {
    PaymentMethodLandingScreen(
        directDebitLimit = "100€",
        onContinueClick = PaymentMethodLandingPreviewOnClick1,
        isEnabled = false
    )
}
