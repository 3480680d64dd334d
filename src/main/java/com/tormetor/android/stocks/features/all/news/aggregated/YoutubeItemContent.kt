/*
 * Embeds a YouTube player view for one news item in Compose and ties the player to the given
 * Lifecycle while it is shown. The AndroidView factory builds the view once. onRelease then
 * removes the lifecycle observer and releases the player when the view leaves composition.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem
import com.tormetor.android.stocks.features.all.news.YoutubeVideoPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubeItemContent(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val item: NewsYoutubeVideoItem
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        AndroidView(
            factory = {
                YouTubePlayerView(context, null, 0).apply {
                    // Registered as an observer so the player follows the host lifecycle; the
                    // qualified name selects the constructor's Lifecycle rather than anything
                    // reachable through the apply receiver.
                    this@YoutubeItemContent.lifecycle.addObserver(this)
                    val playerListener =
                        YoutubeVideoPlayerListener(
                            item,
                            this,
                            1
                        )
                    // The listener receives the player only once it is ready, so setup for this
                    // item happens there rather than here.
                    getYouTubePlayerWhenReady(playerListener)
                }
            },
            onRelease = {
                this@YoutubeItemContent.lifecycle.removeObserver(it)
                it.release()
            }
        )
    }
}
