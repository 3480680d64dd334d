/*
 * Design-time preview of the alert price form in the state of editing an existing alert, with the
 * percentage section off, no price fetch running and the create/update action enabled.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun AlertPriceFormPreviewFirst() {
    // Prices arrive as ready-made strings and every callback is a no-op, so the preview needs no
    // data source; the fixed 400dp width gives a stable frame.
    AlertComposables.FormLayout(
        isFetchingPrice = false,
        showPercentage = false,
        enableCreateUpdate = true,
        updatingExisting = true,
        currentPrice = "30.000",
        formattedCurrentPrice = "$30.000",
        formattedAlertPrice = "$25.000",
        formattedDifference = "$5.000",
        selectedFixedPercent = null,
        percentFormatter = WholePercentFormatter(0),
        onResetToCurrentPrice = {},
        onFixedPercentChecked = {},
        onPercentSelected = {},
        modifier = Modifier.width(400.dp),
    )
}
