/*
 * Renders the payment-details sections of a mandate in the order payment type, date, recipient,
 * each as a MandateSection with a resource title.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.text.Q
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R

internal class RecipientDetailsLambda(private val mandate: PaymentMethodMandate) {
    @Composable
    operator fun invoke() {
            // The payment type description is a fixed resource string rather than a field of the
            // mandate, so it reads the same for every mandate.
            MandateSection(
                title = stringResource(id = R.string.investment_plan_payment_method_mandate_payment_type_title),
                description = stringResource(
                    id = R.string.investment_plan_payment_method_mandate_payment_type_recurrent
                )
            )
            // The date is shown exactly as the mandate stores it, with no formatting here.
            MandateSection(
                title = stringResource(id = R.string.investment_plan_payment_method_mandate_date_title),
                description = mandate.date
            )
            MandateSection(
                title = stringResource(id = R.string.investment_plan_payment_method_mandate_recipient_title),
                description = Q(mandate.recipient)
            )
        }
}
