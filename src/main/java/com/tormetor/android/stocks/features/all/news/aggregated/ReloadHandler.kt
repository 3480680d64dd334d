/*
 * Reloads the news by asking the view model to refresh on every invocation.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

class ReloadHandler(private val viewModel: AggregatedNewsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
