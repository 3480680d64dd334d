/*
 * Previews the price field in the app theme with a euro sign before the digits.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class PriceFieldEndPreviewLambda {
    @Composable
    operator fun invoke() {
        BuxTheme {
            // End alignment pins the visible text to the parent's end edge.
            PriceField(
                price = "€123.45",
                alignment = PriceFieldAlignment.End,
                currencyAtStart = false,
            )
        }
    }
}
