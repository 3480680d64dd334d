/*
 * Invoking it as a composable forwards all five stored values to GlossaryHeader.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class GlossaryHeaderCall(
    private val title: String,
    private val subtitle: String,
    private val caretDirection: GlossaryCardCaretDirection,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are named, so the constructor's order of modifier before onClick does not
        // have to match GlossaryHeader's order.
        GlossaryHeader(
            title = title,
            subtitle = subtitle,
            caretDirection = caretDirection,
            modifier = modifier,
            onClick = onClick
        )
    }
}
