/*
 * Holds one composable rendering PriceField for a fixed euro price, singleLine enabled.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.runtime.Composable

internal object PriceFieldLambda1 {
    val lambda: @Composable () -> Unit = {
        PriceField("30.00 €", false, singleLine = true)
    }
}
