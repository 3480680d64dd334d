/*
 * Holds one composable that places a text label and a PriceField side by side in a Row, both
 * centred vertically.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.regularTextStyle

internal object PriceFieldLambda2 {
    val lambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label has no weight, so it keeps its natural width.
            Text("Label")
            // weight(1f) gives the field the Row width the label leaves, and End alignment is
            // requested within that span.
            PriceField(
                "30.00 €",
                false,
                alignment = PriceFieldAlignment.End,
                modifier = Modifier
                    .weight(1f),
                // text style helper called with size 20 and its other arguments left at their defaults
                style = regularTextStyle(20, 0, 0L, 6),
                singleLine = true
            )
        }
    }
}
