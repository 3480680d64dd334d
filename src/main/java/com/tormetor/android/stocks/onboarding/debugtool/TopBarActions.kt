/*
 * Row-scoped composable for the top bar actions: a button showing the selected preset that opens a
 * dropdown of presets, and an Auto Run button. The menu's open flag is local remembered state
 * shared by the expand, collapse and item actions. As a result, picking a preset both reports it
 * through updatePreset and closes the menu.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

data class TopBarActions(
    private val onAutoRunClick: () -> Unit,
    private val disableActions: Boolean,
    private val presetSelected: String,
    private val presetSelections: List<String>,
    private val updatePreset: (String) -> Unit,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Kept across recompositions and starts closed; the value is lost only when this
        // composable leaves the composition.
        val expanded = remember { mutableStateOf(false) }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            TextButton(
                onClick = remember(expanded) {
                    ExpandMenuAction(expanded = expanded)
                },
                enabled = !disableActions,
                content = PresetLabel(
                    presetSelected = presetSelected,
                ),
            )
        }
        // The flag is read here, so setting it from any of the three actions recomposes this
        // function and shows or hides the menu.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) {
                CollapseMenuAction(expanded = expanded)
            },
            content = PresetMenuContent(
                presetSelections = presetSelections,
                updatePreset = updatePreset,
                expanded = expanded,
            ),
        )
        TextButton(
            onClick = remember(onAutoRunClick) {
                AutoRunAction(onAutoRunClick = onAutoRunClick)
            },
            enabled = !disableActions,
            content = {
                Text(
                    text = "Auto Run",
                )
            },
        )
    }
}
