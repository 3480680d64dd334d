/*
 * Renders an IDE preview of AutoSizePriceField in BuxTheme for a price with the currency sign in
 * front.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Preview
@Composable
private fun AlertPriceFieldPreviewCurrency() {
    BuxTheme {
        // With currencyAtStart true, the cursor follows the whole visible text, after the last
        // zero.
        AutoSizePriceField(
            price = "€50000",
            currencyAtStart = true,
            style = MaterialTheme.typography.h4,
        )
    }
}
