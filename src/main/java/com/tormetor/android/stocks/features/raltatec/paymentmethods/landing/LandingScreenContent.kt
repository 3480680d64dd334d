/*
 * Keeps the landing screen's arguments so the whole PaymentMethodLandingScreen can be called again
 * with them when its restart scope recomposes.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class LandingScreenContent(
    private val hasLinkedBankAccount: Boolean,
    private val directDebitLimit: String,
    private val onContinueClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // The saved flags get their lowest bit set, which Compose treats as a forced call, so the
        // screen recomposes even when the arguments are unchanged.
        PaymentMethodLandingScreen(
            hasLinkedBankAccount,
            directDebitLimit,
            onContinueClick,
            composer,
            updateChangedFlags(changed or 0b1)
        )
    }
}
