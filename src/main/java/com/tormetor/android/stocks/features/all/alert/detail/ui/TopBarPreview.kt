/*
 * Preview that stacks two top bars for the same stock name in a start-aligned column spaced by the
 * theme's medium spacing, setting a bar without navigation buttons against one with previous and
 * next buttons; the close button is hidden in both.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.Dimens

@Preview
@Composable
fun TopBarPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.Start,
    ) {
        AlertComposables.TopBar(
            stockName = "ABN Amro",
            showPreviousButton = false,
            showNextButton = false,
            showCloseButton = false,
            onPrevious = {},
            onNext = {},
            onClose = {},
        )
        // Only the two navigation flags differ from the bar above, so any visual difference
        // between them comes from those buttons.
        AlertComposables.TopBar(
            stockName = "ABN Amro",
            showPreviousButton = true,
            showNextButton = true,
            showCloseButton = false,
            onPrevious = {},
            onNext = {},
            onClose = {},
        )
    }
}
