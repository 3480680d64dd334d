/*
 * Emits one dropdown item for each entry of days, in the map's iteration order, labelled with that
 * entry's string, and tapping an item reports its key and then calls dismiss.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ExecutionDayDropdownContent(
    val days: Map<Int, String>,
    val onChooseDay: (Int) -> Unit,
    val dismiss: () -> Unit,
)

@Composable
internal operator fun ExecutionDayDropdownContent.invoke(scope: ColumnScope) {
    for ((day, representation) in days) {
        // The handler is remembered with all three inputs as keys, so a changed day or callback
        // builds a new one. For days {1: "1st", 15: "15th"}, the second item calls
        // onChooseDay(15).
        val onClick = remember(onChooseDay, day, dismiss) {
            ExecutionDayDropdownItemClick(onChooseDay, day, dismiss)
        }

        DropdownMenuItem(onClick = onClick) {
            ExecutionDayDropdownItemLabel(representation)(this)
        }
    }
}
