/*
 * Preview of the same price form state as the first preview, except that showPercentage is true
 * and WholePercentFormatter gets a different argument, so the percentage state can be inspected.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun AlertPriceFormPreviewSecond() {
    // selectedFixedPercent stays null, so no fixed percent is selected, and the no-op callbacks
    // keep it that way when options are tapped in interactive mode.
    AlertComposables.FormLayout(
        isFetchingPrice = false,
        showPercentage = true,
        enableCreateUpdate = true,
        updatingExisting = true,
        currentPrice = "30.000",
        formattedCurrentPrice = "$30.000",
        formattedAlertPrice = "$25.000",
        formattedDifference = "$5.000",
        selectedFixedPercent = null,
        percentFormatter = WholePercentFormatter(1),
        onResetToCurrentPrice = {},
        onFixedPercentChecked = {},
        onPercentSelected = {},
        modifier = Modifier.width(400.dp),
    )
}
