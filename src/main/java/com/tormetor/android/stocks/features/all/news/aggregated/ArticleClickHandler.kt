/*
 * Handles an article tap by first logging an ArticleClicked analytics event for the article's URL,
 * then passing the same URL and the article to the view model.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import analytics.ArticleClicked
import com.tormetor.android.stocks.features.all.news.NewsArticleItem

class ArticleClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (NewsArticleItem) -> Unit {
    override fun invoke(p1: NewsArticleItem) {
        val newsUrl = p1.url
        viewModel.analyticsManager.setScreenListener(ArticleClicked(newsUrl))
        viewModel.onArticleClick(newsUrl, p1)
    }
}
