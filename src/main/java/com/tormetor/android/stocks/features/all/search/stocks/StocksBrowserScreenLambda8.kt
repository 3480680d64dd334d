/*
 * Lazy-list item that calls Header with the localised title of the browse-by-category section.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.stringResource as localizedString

internal val stocksBrowserScreenLambda8: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Header(title = localizedString(R.string.discover_assets_stocks_browse_category))
}
