/*
 * Draws a clickable bordered button when invoked: a Material Surface with the shared button shape
 * and theme colors, whose inside is the row that PrimaryButtonBorderedContent builds from the
 * start slot, label and end slot.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shape.Shapes

internal class PrimaryButtonBordered1(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val start: @Composable RowScope.() -> Unit,
    private val text: String,
    private val end: @Composable RowScope.() -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The 1 dp border uses the same colors.g() value as the label text in
        // PrimaryButtonBorderedContent, so the border and the text follow one theme color.
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = Shapes.BUTTON,
            border = BorderStroke(1.dp, MaterialTheme.colors.g()),
            color = MaterialTheme.colors.a(),
            content = PrimaryButtonBorderedContent(start,text,end)
        )
    }
}
