/*
 * Captures a YouTube news item and its click callback so that YoutubeItem can be drawn from a
 * composable lambda taking no arguments.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem

class YoutubeItemBody(
    private val item: NewsYoutubeVideoItem,
    private val onYoutubeVideoClick: (NewsYoutubeVideoItem) -> Unit
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        YoutubeItem(item, onYoutubeVideoClick)
    }
}
