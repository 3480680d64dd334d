/*
 * Wraps the view model's loadData call as a plain no-argument function.
 */
package com.tormetor.android.stocks.features.all.logbook

internal class LogbookScreenLoadDataRef(
    private val viewModel: LogbookViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadData()
    }
}
