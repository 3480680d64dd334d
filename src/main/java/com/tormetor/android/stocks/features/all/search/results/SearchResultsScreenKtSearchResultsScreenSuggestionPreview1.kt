/*
 * Composable preview that renders the shared suggestion preview content inside AppTheme, so it
 * uses the app's styling.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.AppTheme

internal class SearchResultsScreenKtSearchResultsScreenSuggestionPreview1 {
    @Composable
    operator fun invoke() {
        AppTheme(content = SearchResultsComposables.suggestionPreviewContent)
    }
}
