/*
 * Bundles a label, the editing flag, a modifier and a ColumnScope composable slot, and forwards
 * all four by position to Input without calling the slot here.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class InputRecompose(
    val label: String,
    val editing: Boolean,
    val modifier: Modifier,
    val input: @Composable ColumnScope.() -> Unit,
)

@Composable
internal operator fun InputRecompose.invoke() {
    Input(
        label,
        editing,
        modifier,
        input
    )
}
