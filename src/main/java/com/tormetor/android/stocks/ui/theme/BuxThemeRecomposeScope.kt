package com.tormetor.android.stocks.ui.theme

import androidx.compose.runtime.Composable

/**
 * Used to implement recomposable compose functions. Do not use directly.
 */
internal class BuxThemeRecomposeScope(private val darkTheme: Boolean,
                                      private val content: @Composable () -> Unit) {
    /**
     * Keeping darkTheme and content lets the whole theme be re-invoked as one composable call.
     */
    @Composable operator fun invoke() = BuxTheme(darkTheme = darkTheme, content = content)
}
