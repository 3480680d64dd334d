/*
 * Renders the Header for a mandate using its id, inset by the same large horizontal spacing that
 * the mandate cards in this package use.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

internal class MandateItemLambda(private val mandate: PaymentMethodMandate) {
    @Composable
    operator fun invoke() {
            Header(mandate.id, Modifier.padding(horizontal = Dimens.spacingLarge))
        }
}
