/*
 * Same euro-sign call as AutoSizePriceFieldLambda1, but passes false as the flag.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.runtime.Composable

internal object AutoSizePriceFieldLambda2 {
    val lambda: @Composable () -> Unit = {
        AutoSizePriceField(
            "€",
            false
        )
    }
}
