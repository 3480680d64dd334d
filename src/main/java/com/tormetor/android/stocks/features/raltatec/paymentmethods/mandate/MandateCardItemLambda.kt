/*
 * Builds the bank-details list item: a MandateCard inset by the large horizontal spacing whose
 * content is the bank account and address sections.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

internal class MandateCardItemLambda(private val mandate: PaymentMethodMandate) {
    @Composable
    operator fun invoke() {
            MandateCard(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
                content = {
                    MandateCardDetailsLambda(mandate)()
                }
            )
        }
}
