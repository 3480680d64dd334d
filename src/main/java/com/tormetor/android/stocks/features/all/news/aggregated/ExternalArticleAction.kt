/*
 * Binds one external article to its click callback, giving a no-argument action that reports that
 * article when invoked.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.features.all.news.ExternalArticleItem

class ExternalArticleAction(
    private val onExternalArticleClick: (ExternalArticleItem) -> Unit,
    private val item: ExternalArticleItem
) :
    () -> Unit {
    override fun invoke() {
        onExternalArticleClick(item)
    }
}
