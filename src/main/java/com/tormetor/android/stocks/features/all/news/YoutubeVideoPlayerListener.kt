package com.tormetor.android.stocks.features.all.news

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2

class YoutubeVideoPlayerListener(
    private val data: Any,
    private val playerView: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView,
    private val type: Int
) : ii.b_2 {

    override fun a(youTubePlayer: hi.a) {
        // Type 0 expects data to be an sh.a whose b() yields a NewsYoutubeVideoItem. Any other
        // type expects data to be the item itself. A mismatch throws ClassCastException.
        when (type) {
            0 -> ((data as sh.a<*, *>).b() as NewsYoutubeVideoItem).also {
                (youTubePlayer as f_2).b(it.id, 0f)
                (playerView.playerUiController as ki.c_2).c.text = it.title
                (playerView.playerUiController as ki.c_2).c.visibility =
                    View.VISIBLE
            }
            else -> (data as NewsYoutubeVideoItem).also {
                (youTubePlayer as f_2).b(it.id, 0f)
                (playerView.playerUiController as ki.c_2).c.text = it.title
                (playerView.playerUiController as ki.c_2).c.visibility =
                    View.VISIBLE
            }
        }
    }
}
