/*
 * Shows a search icon with no content description; tapping it pushes a new SearchResultsScreen
 * onto the Voyager navigator found in the composition.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.search.results.SearchResultsScreen

@Composable
internal fun DiscoverScreenNavIcon(modifier: Modifier) {
    // currentOrThrow throws if no Navigator is provided above this composable, so it must sit
    // inside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = null,
        modifier = modifier.clickable {
            // Each tap pushes a fresh screen instance onto the back stack.
            navigator.push(SearchResultsScreen())
        },
    )
}
