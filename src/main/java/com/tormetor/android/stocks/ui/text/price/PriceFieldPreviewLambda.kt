/*
 * Previews the price field in the app theme with start alignment and a currency sign after the
 * digits.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class PriceFieldPreviewLambda {
    @Composable
    operator fun invoke() {
        BuxTheme {
            // Trimming turns this price into "l1234.50" for the invisible copy, dropping only the
            // trailing "$".
            PriceField(
                price = "l1234.50\$",
                alignment = PriceFieldAlignment.Start,
                currencyAtStart = false
            )
        }
    }
}
