/*
 * A composable function object for the search bar's trailing slot, drawing a back-arrow search
 * icon that calls the stored back handler when clicked.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.search.bar.SearchIcon

private class SearchBarTrailingIcon(
    private val onBackClick: () -> Unit,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        SearchIcon(
            iconRes = R.drawable.ic_back_arrow,
            onClick = onBackClick,
        )
    }
}
