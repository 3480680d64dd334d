/*
 * Bundles the expanded flag, the day map, both callbacks and the modifier, and invoke hands them
 * by position to ExecutionDayDropdown, so the call keeps this field order.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ExecutionDayDropdownRecompose(
    val expanded: Boolean,
    val days: Map<Int, String>,
    val onChooseDay: (Int) -> Unit,
    val dismiss: () -> Unit,
    val modifier: Modifier,
)

@Composable
internal operator fun ExecutionDayDropdownRecompose.invoke() {
    ExecutionDayDropdown(
        expanded,
        days,
        onChooseDay,
        dismiss,
        modifier
    )
}
