/*
 * Shows the plan total as an end-aligned bold price, with currencyAtStart passed straight to
 * PriceField. The currency code appears only while focus is true, so focus false draws the amount
 * without it. A tap calls onTotalClick only while enabled.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.text.price.PriceField
import com.tormetor.android.stocks.ui.text.price.PriceFieldAlignment
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class TotalInputField(
    val enabled: Boolean,
    val onTotalClick: () -> Unit,
    val total: String,
    val currencyAtStart: Boolean,
    val focus: Boolean,
)

@Composable
internal operator fun TotalInputField.invoke(scope: ColumnScope) {
    val textStyle = boldTextStyle(16)

    PriceField(
        total,
        currencyAtStart,
        modifier = Modifier.clickable(enabled = enabled, onClick = onTotalClick),
        alignment = PriceFieldAlignment.End,
        style = textStyle,
        showCurrencyCode = focus,
    )
}
