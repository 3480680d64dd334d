/*
 * Stores everything GlossaryCard needs as fields; since the class is a composable function with no
 * arguments, invoking it draws that card.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class GlossaryCardCall(
    private val title: String,
    private val subtitle: String,
    private val caretDirection: GlossaryCardCaretDirection,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Named arguments keep each stored field matched to its parameter.
        GlossaryCard(
            title = title,
            subtitle = subtitle,
            caretDirection = caretDirection,
            onClick = onClick,
            modifier = modifier
        )
    }
}
