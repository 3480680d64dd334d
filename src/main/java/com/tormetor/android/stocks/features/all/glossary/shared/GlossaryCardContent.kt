/*
 * Invoking it draws a GlossaryHeader from the stored title, subtitle and caret direction, and
 * passes no modifier or click handler, unlike GlossaryHeaderCall.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable

private class GlossaryCardContent(
    private val title: String,
    private val subtitle: String,
    private val caretDirection: GlossaryCardCaretDirection
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GlossaryHeader(
            title = title,
            subtitle = subtitle,
            caretDirection = caretDirection
        )
    }
}
