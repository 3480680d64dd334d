/*
 * Root content that runs stocksBrowserActivityLambda2, and through it the whole navigator chain,
 * inside AppTheme.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.AppTheme

internal val stocksBrowserActivityLambda3: (@Composable () -> Unit) = @Composable {
    AppTheme(content = stocksBrowserActivityLambda2)
}
