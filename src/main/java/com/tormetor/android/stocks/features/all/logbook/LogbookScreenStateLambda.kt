/*
 * Holds a state and four screen callbacks and forwards them by name to the state-based
 * LogbookScreen when invoked, taking ready state where LogbookScreenContentLambda takes the view
 * model.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.runtime.Composable

internal class LogbookScreenStateLambda(
    private val state: LogbookState,
    private val onBackClick: () -> Unit,
    private val onLogbookEntryClick: (String) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onExportClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LogbookScreen(
            state = state,
            onBackClick = onBackClick,
            onLogbookEntryClick = onLogbookEntryClick,
            onLoadMore = onLoadMore,
            onExportClick = onExportClick,
        )
    }
}
