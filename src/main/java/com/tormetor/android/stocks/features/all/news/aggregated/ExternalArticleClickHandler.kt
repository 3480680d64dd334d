/*
 * Handles a tap on an external article by logging ExternalArticleClicked with the article URL,
 * then handing the URL and article to the view model's external-article handler.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import analytics.ExternalArticleClicked
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem

class ExternalArticleClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (ExternalArticleItem) -> Unit {
    override fun invoke(p1: ExternalArticleItem) {
        val newsUrl = p1.url
        viewModel.analyticsManager.setScreenListener(ExternalArticleClicked(newsUrl))
        viewModel.onExternalArticleClick(newsUrl, p1)
    }
}
