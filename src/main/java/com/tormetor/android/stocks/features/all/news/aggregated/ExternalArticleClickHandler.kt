package com.tormetor.android.stocks.features.all.news.aggregated

import analytics.ExternalArticleClicked
import androidx.compose.foundation.text.u_2
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import kotlinx.coroutines.launch

class ExternalArticleClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (ExternalArticleItem) -> Unit {
    override fun invoke(p1: ExternalArticleItem) {
        val newsUrl = p1.url
        // The URL is read once so that analytics and the task receive the same value.
        viewModel.analyticsManager.track(ExternalArticleClicked(newsUrl))
        u_2.E(viewModel).launch {
            onExternalArticleClickTask(
                viewModel,
                newsUrl,
                p1
            )
        }
    }
}
