/*
 * Captures a news article and its click callback so that BuxNewsArticle can be drawn from a plain
 * composable lambda with no arguments.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.NewsArticleItem

class BuxNewsArticleBody(private val item: NewsArticleItem, private val onArticleClick: (NewsArticleItem) -> Unit) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        BuxNewsArticle(item, onArticleClick)
    }
}
