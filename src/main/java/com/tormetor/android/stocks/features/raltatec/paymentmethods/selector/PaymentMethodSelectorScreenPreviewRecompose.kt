/*
 * Renders PaymentMethodSelectorComposables.SelectorContentSecond inside BuxTheme, with the literal
 * true as the theme's first argument.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class PaymentMethodSelectorScreenPreviewRecompose : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BuxTheme(true, PaymentMethodSelectorComposables.SelectorContentSecond)
    }
}
