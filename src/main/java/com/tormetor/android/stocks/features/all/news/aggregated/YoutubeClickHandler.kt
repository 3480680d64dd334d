/*
 * Handles a YouTube item tap by logging YoutubeVideoClicked and then opening the video through the
 * view model. Both calls receive only the item's id, used as the video id.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import analytics.YoutubeVideoClicked
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem

class YoutubeClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (NewsYoutubeVideoItem) -> Unit {
    override fun invoke(p1: NewsYoutubeVideoItem) {
        val videoId = p1.id
        viewModel.analyticsManager.setScreenListener(YoutubeVideoClicked(videoId))
        viewModel.onYoutubeVideoClick(videoId)
    }
}
