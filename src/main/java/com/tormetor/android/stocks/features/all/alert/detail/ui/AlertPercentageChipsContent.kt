/*
 * Bundles a selection callback, a percentage formatter, a modifier and the currently selected
 * AlertPercentage into a private object. Its composable invoke renders AlertPercentageChips with
 * them, so the chips can fill a @Composable () -> Unit slot.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter

private class AlertPercentageChipsContent(
    private val onClick: (AlertPercentage) -> Unit,
    private val decimalPercentageFormatter: PercentageFormatter,
    private val modifier: Modifier,
    private val selected: AlertPercentage
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = AlertPercentageChips(
        onClick = onClick,
        decimalPercentageFormatter = decimalPercentageFormatter,
        modifier = modifier,
        selected = selected
    )

}
