/*
 * Binds one article to the article click callback, giving a no-argument action that reports that
 * article when invoked.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.features.all.news.NewsArticleItem

class ArticleClickAction(
    private val onArticleClick: (NewsArticleItem) -> Unit,
    private val item: NewsArticleItem
) :
    () -> Unit {
    override fun invoke() {
        onArticleClick(item)
    }
}
