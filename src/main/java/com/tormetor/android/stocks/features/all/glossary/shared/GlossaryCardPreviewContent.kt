package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.AppTheme

private class GlossaryCardPreviewContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // AppTheme wraps the card so the preview draws with the app's theme; an empty onClick is passed.
        AppTheme{
            GlossaryCard(
                title = "Ask",
                subtitle = "The lowest selling price in the order book.",
                caretDirection = GlossaryCardCaretDirection.Down,
                onClick = {}
            )
        }
    }
}
