/*
 * Stores a click callback and modifier, and renders DiscoverSearchBar with them when invoked from
 * a composable context.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class DiscoverSearchBarContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        DiscoverSearchBar(onClick = onClick, modifier = modifier)
    }
}
