/*
 * Lazy-list item that shows the stocks browser's expanded header, padded horizontally by
 * Dimens.spacingLarge. The title is loaded through Compose's stringResource, while the description
 * goes through localisedStringResource from the localisation package, so the two strings come from
 * different loaders.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.ExpandedHeader
import com.tormetor.android.stocks.ui.theme.Dimens
import localisation.localisedStringResource
import androidx.compose.ui.res.stringResource as localizedString

internal val stocksBrowserScreenLambda1: @Composable (LazyItemScope.() -> Unit) = @Composable {
    ExpandedHeader(
        title = localizedString(R.string.discover_assets_stocks_label),
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        description = localisedStringResource(R.string.discover_assets_stocks_description)
    )
}
