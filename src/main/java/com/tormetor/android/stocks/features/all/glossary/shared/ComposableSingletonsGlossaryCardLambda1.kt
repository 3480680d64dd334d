/*
 * Stores a fixed composable that renders a glossary card with hard-coded English text, an upward
 * caret and a click handler that does nothing.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable

/**
 * Preview content for the glossary card.
 */
internal object ComposableSingletonsGlossaryCardLambda1 {
    val lambda1: @Composable () -> Unit = {
        GlossaryCard(
            title = "Glossary",
            subtitle = "Explain items on this screen",
            caretDirection = GlossaryCardCaretDirection.Up,
            onClick = {},
        )
    }
}
