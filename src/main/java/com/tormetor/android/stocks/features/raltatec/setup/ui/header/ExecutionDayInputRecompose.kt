/*
 * Bundles the enabled flag, execution time, day text, the optional too-close notice, the day map,
 * the choose callback and the modifier, and forwards them by position to ExecutionDayInput. A null
 * dayTooClose is passed on unchanged.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ExecutionDayInputRecompose(
    val enabled: Boolean,
    val executionTime: String,
    val day: String,
    val dayTooClose: DayTooClose?,
    val days: Map<Int, String>,
    val onChooseDay: (Int) -> Unit,
    val modifier: Modifier,
)

@Composable
internal operator fun ExecutionDayInputRecompose.invoke() {
    ExecutionDayInput(
        enabled,
        executionTime,
        day,
        dayTooClose,
        days,
        onChooseDay,
        modifier
    )
}
