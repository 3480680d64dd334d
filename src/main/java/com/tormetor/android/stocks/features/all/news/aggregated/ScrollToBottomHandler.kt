/*
 * Reports reaching the bottom of the aggregated news list as one analytics event and does nothing
 * else.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import app.analytics.events.AggregatedNewsScrollToBottom

class ScrollToBottomHandler(private val viewModel: AggregatedNewsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsManager.setScreenListener(AggregatedNewsScrollToBottom.INSTANCE)
    }
}
