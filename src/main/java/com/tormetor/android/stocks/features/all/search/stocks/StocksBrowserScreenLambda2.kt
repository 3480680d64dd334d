/*
 * Toolbar shown in collapsed form, titled with the same discover_assets_stocks_label string as the
 * expanded header, so both states show the same title.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.CollapsedToolbar
import androidx.compose.ui.res.stringResource as localizedString

internal val stocksBrowserScreenLambda2: (@Composable () -> Unit) = @Composable {
    CollapsedToolbar(title = localizedString(R.string.discover_assets_stocks_label))
}
