/*
 * A composable that forwards the chip list, the percentage callback and the modifier unchanged to
 * PercentageChips, and adds nothing itself.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import java.math.BigDecimal
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.PercentageChip

@Composable
fun PercentageChipsContent(
    chips: List<PercentageChip>,
    onPercentageClick: (BigDecimal) -> Unit,
    modifier: Modifier
) = PercentageChips(chips, onPercentageClick, modifier)
