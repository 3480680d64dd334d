/*
 * Holds one composable rendering AutoSizePriceField with a longer dollar amount, flag true.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.runtime.Composable

internal object AutoSizePriceFieldLambda3 {
    val lambda: @Composable () -> Unit = {
        AutoSizePriceField(
            "$30.000",
            true
        )
    }
}
