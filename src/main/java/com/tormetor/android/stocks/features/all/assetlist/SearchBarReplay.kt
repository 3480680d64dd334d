/*
 * Holds a SearchAction and a query setter so the search bar can be redrawn by calling this object
 * with no arguments.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable

class SearchBarReplay(
    private val queryAction: SearchAction,
    private val onSetQuery: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        SearchBar(
            queryAction,
            onSetQuery
        )
    }
}
