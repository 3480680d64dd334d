/*
 * Defers the view-model-based LogbookScreen call into a composable no-argument function that keeps
 * the view model and the back and export handlers.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.runtime.Composable

internal class LogbookScreenContentLambda(
    private val viewModel: LogbookViewModel,
    private val onBackClick: () -> Unit,
    private val onExportClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LogbookScreen(viewModel, onBackClick, onExportClick)
    }
}
