/*
 * Composable that renders the search bar hint, using a localized placeholder string.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.search.bar.SearchHint
import resources.ComposeChangeFlags

internal object SearchResultsScreenLambda1 {
    @Composable
    operator fun invoke() {
        // The text is looked up through ComposeChangeFlags by resource id.
        SearchHint(ComposeChangeFlags.localizedString(R.string.search_results_search_bar_placeholder))
    }
}
