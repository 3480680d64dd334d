/*
 * Column-scoped composable content for the preset dropdown that emits one DropdownMenuItem per
 * string in presetSelections, in list order. An empty list emits no entries. Each entry gets a
 * PresetItemLabel and a PresetItemAction bound to that same string.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

data class PresetMenuContent(
    private val presetSelections: List<String>,
    private val updatePreset: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        presetSelections.forEach { item ->
            DropdownMenuItem(
                onClick = remember(updatePreset, item, expanded) {
                    PresetItemAction(
                        updatePreset = updatePreset,
                        item = item,
                        expanded = expanded,
                    )
                },
                content = PresetItemLabel(
                    item = item,
                ),
            )
        }
    }
}
