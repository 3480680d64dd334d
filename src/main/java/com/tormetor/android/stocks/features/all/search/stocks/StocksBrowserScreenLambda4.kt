/*
 * Lazy-list item that calls Header with the localised title of the most popular assets section.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.stringResource as localizedString

internal val stocksBrowserScreenLambda4: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Header(title = localizedString(R.string.asset_lists_most_popular_assets_header))
}
