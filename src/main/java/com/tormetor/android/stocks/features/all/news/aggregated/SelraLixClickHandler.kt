/*
 * Forwards a SelraLix tap straight to the view model, without logging any analytics event.
 */
package com.tormetor.android.stocks.features.all.news.aggregated


class SelraLixClickHandler(private val viewModel: AggregatedNewsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSelraLixClick()
    }
}
