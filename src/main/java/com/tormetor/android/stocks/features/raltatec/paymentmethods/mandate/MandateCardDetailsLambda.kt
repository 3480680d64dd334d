/*
 * Renders two MandateSection blocks for a mandate, the bank account first and then the address,
 * each titled from a string resource.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R

internal class MandateCardDetailsLambda(private val mandate: PaymentMethodMandate) {
    @Composable
    operator fun invoke() {
            // The description joins name and IBAN with a newline, so the account holder sits on
            // the line above the IBAN.
            MandateSection(
                title = stringResource(id = R.string.investment_plan_payment_method_mandate_bank_account_title),
                description = "${mandate.name}\n${mandate.iban}"
            )
            MandateSection(
                title = stringResource(id = R.string.investment_plan_payment_method_mandate_address_title),
                description = mandate.address
            )
        }
}
