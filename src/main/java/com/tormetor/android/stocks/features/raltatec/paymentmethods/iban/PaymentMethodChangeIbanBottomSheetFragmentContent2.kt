/*
 * Passes the lambda from PaymentMethodChangeIbanBottomSheetFragmentContent1 to BuxTheme as its
 * content, so that screen renders inside the app theme.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.ui.theme.BuxTheme

val PaymentMethodChangeIbanBottomSheetFragmentContent2 = @Composable {
    BuxTheme(content = PaymentMethodChangeIbanBottomSheetFragmentContent1)
}
