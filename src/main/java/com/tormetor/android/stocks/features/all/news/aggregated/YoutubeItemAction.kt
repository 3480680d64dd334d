/*
 * Binds one YouTube item to its click callback, giving a no-argument action that reports that item
 * when invoked.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem

class YoutubeItemAction(
    private val onYoutubeVideoClick: (NewsYoutubeVideoItem) -> Unit,
    private val item: NewsYoutubeVideoItem
) :
    () -> Unit {
    override fun invoke() {
        onYoutubeVideoClick(item)
    }
}
