package com.tormetor.android.stocks.features.all.news

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

class YoutubeVideoPlayerListener(
    private val data: Any,
    private val playerView: YouTubePlayerView,
    private val type: Int
) : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        // Type 0 expects data to be a list row holder whose item is a NewsYoutubeVideoItem. Any
        // other type expects data to be the item itself. A mismatch throws ClassCastException.
        val item = when (type) {
            0 -> (data as AdapterDelegateViewBindingViewHolder<*, *>).item as NewsYoutubeVideoItem
            else -> data as NewsYoutubeVideoItem
        }
        youTubePlayer.cueVideo(item.id, 0f)
        // The player's own controls, with the video's title shown over it.
        val controller = DefaultPlayerUiController(playerView, youTubePlayer)
        controller.setVideoTitle(item.title)
        controller.showVideoTitle(true)
        // Fullscreen is the video screen's own, which a tap on the item opens.
        controller.showFullscreenButton(false)
        playerView.setCustomPlayerUi(controller.rootView)
    }
}
