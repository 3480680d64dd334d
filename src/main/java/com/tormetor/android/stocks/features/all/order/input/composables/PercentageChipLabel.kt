/*
 * Shows a chip's name as bold text. It is declared on RowScope, so it can only be called inside a
 * Row's content.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import app.state.PercentageChip

@Composable
fun RowScope.PercentageChipLabel(chip: PercentageChip) = Text(
    text = chip.name,
    style = boldTextStyle(12, 0, 0L, 6)
)
