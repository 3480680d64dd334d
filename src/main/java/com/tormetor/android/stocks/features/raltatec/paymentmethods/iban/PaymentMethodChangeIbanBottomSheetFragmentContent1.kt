/*
 * Composable lambda showing PaymentMethodChangeIbanScreen with default arguments and no theme.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composable

val PaymentMethodChangeIbanBottomSheetFragmentContent1 = @Composable {
    PaymentMethodChangeIbanScreen()
}
