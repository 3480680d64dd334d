/*
 * Shows PaymentMethodChangeIbanScreen with default arguments, the same as Content1, without any
 * theme wrapper.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composable

val PaymentMethodChangeIbanScreenContent = @Composable {
    PaymentMethodChangeIbanScreen()
}
