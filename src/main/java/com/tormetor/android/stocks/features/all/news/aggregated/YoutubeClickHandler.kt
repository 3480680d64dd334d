package com.tormetor.android.stocks.features.all.news.aggregated

import analytics.YoutubeVideoClicked
import androidx.compose.foundation.text.u_2
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem
import kotlinx.coroutines.launch

class YoutubeClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (NewsYoutubeVideoItem) -> Unit {
    override fun invoke(p1: NewsYoutubeVideoItem) {
        // The item id doubles as the video id for both analytics and the click task.
        val videoId = p1.id
        viewModel.analyticsManager.track(YoutubeVideoClicked(videoId))
        u_2.E(viewModel).launch {
            onYoutubeVideoClickTask(
                viewModel,
                videoId
            )
        }
    }
}
