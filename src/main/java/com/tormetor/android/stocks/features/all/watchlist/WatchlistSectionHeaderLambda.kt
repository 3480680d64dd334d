/*
 * Captures the header's title, expanded state, modifier and flags so WatchlistSectionHeader can
 * later be composed as a (Composer, Int) lambda.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.ComposeChangeFlags

private class WatchlistSectionHeaderLambda(
    private val headerTitle: String,
    private val isExpanded: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Uses the captured changedFlags with the lowest bit forced on, passed through
        // ComposeChangeFlags.change, rather than the call-time changed value.
        WatchlistSectionHeader(
            modifier = modifier,
            headerTitle = headerTitle,
            expanded = isExpanded,
            composer = composer,
            changedFlags = ComposeChangeFlags.change(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
