/*
 * Builds the payment-details list item: a MandateCard inset by the large horizontal spacing that
 * holds the payment type, date and recipient sections.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

internal class PaymentTypeItemLambda(private val mandate: PaymentMethodMandate) {
    @Composable
    operator fun invoke() {
            MandateCard(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
                content = {
                    RecipientDetailsLambda(mandate)()
                }
            )
        }
}
