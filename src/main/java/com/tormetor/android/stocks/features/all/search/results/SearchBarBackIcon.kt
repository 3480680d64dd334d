/*
 * Builds the search bar's leading content as a RowScope composable lambda that shows a back-arrow
 * SearchIcon and calls onBackClick when tapped.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.search.bar.SearchIcon

@Composable
@Suppress("ComposableNaming", "FunctionNaming")
internal fun SearchBarBackIcon(
    onBackClick: () -> Unit
): @Composable() (RowScope.() -> Unit) =
    {
        SearchIcon(
            icon = R.drawable.ic_back_arrow,
            onClick = onBackClick
        )
    }
