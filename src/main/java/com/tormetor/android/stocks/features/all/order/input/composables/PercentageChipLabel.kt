package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import app.state.PercentageChip

/**
 * Displays chip.name, using the same text style as the tooltip title but at size 12.
 */
@Composable
fun RowScope.PercentageChipLabel(chip: PercentageChip) = Text(
    text = chip.name,
    style = i8_2.A(12, 0, 0L, 6)
)
