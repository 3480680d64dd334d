/*
 * Shows the localized search-results placeholder string through SearchHint; it is private, so it
 * is only usable within this file.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.search.bar.SearchHint

@Composable
private fun DiscoverSearchBarPlaceholder() {
    SearchHint(stringResource(R.string.search_results_search_bar_placeholder))
}
