/*
 * Compose preview lambda that renders the landing screen with a "100€" sample amount, the linked
 * account flag set and a no-op click.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable

internal val PaymentMethodLandingPreview2: @Composable () -> Unit = {
    PaymentMethodLandingScreen(
        minimumAmount = "100€",
        onContinueClicked = PaymentMethodLandingPreviewOnClick2,
        hasLinkedAccount = true
    )
}
