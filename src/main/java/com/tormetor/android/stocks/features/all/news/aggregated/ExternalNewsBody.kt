/*
 * Holds an external article with its article and tag click callbacks. Each invocation draws it
 * through ExternalNews, so it fits any slot that takes a no-argument composable lambda.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag

class ExternalNewsBody(
    private val item: ExternalArticleItem,
    private val onExternalArticleClick: (ExternalArticleItem) -> Unit,
    private val onTagClick: (NewsSecurityTag) -> Unit
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        ExternalNews(item, onExternalArticleClick, onTagClick)
    }
}
