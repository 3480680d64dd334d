package com.tormetor.android.stocks.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * The theme of the app's screens. The night mode that the user picked is applied to the whole app
 * at start, so the system dark theme here already follows that choice.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) = BuxTheme(darkTheme = darkTheme, content = content)
