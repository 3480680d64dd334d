/*
 * Renders PaymentMethodBankAccountScreen with fixed sample values: a name, the same account string
 * twice, an amount, a day, a time and a site. All three callbacks are empty, so taps do nothing.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails

val PaymentMethodBankAccountScreenContent = @Composable {
    PaymentMethodBankAccountScreen(
        PlanBankAccountDetails("The Dude", "NL30 ABNA 22 66 33 44 03", "NL30 ABNA 22 66 33 44 03"),
        "500€",
        "3rd",
        "16:00",
        "checkout.com",
        {},
        {},
        {}
    )
}
