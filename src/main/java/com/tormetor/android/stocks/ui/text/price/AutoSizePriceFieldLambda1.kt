/*
 * Holds one composable that renders AutoSizePriceField for a lone euro sign, flag true.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.runtime.Composable

internal object AutoSizePriceFieldLambda1 {
    val lambda: @Composable () -> Unit = {
        AutoSizePriceField(
            "€",
            true
        )
    }
}
