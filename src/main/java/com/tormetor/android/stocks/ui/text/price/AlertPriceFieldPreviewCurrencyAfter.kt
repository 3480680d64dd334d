/*
 * Renders an IDE preview of AutoSizePriceField in BuxTheme for a price with the currency sign at
 * the end.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Preview
@Composable
private fun AlertPriceFieldPreviewCurrencyAfter() {
    BuxTheme {
        // The trimmed copy is "50000", so the cursor sits between the digits and the euro sign.
        AutoSizePriceField(
            price = "50000€",
            currencyAtStart = false,
            style = MaterialTheme.typography.h4,
        )
    }
}
