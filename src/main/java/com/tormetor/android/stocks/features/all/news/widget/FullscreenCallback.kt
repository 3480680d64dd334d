/*
 * Applies the layout side of the player's fullscreen changes: it locks an orientation, shows or
 * hides the system bars and shows or hides the close image.
 */
package com.tormetor.android.stocks.features.all.news.widget

import android.content.pm.ActivityInfo
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

internal class FullscreenCallback(private val activity: NewsYoutubeActivity) : YouTubePlayerFullScreenListener {
    override fun onYouTubePlayerExitFullScreen() {
        // A sideways device is forced to portrait, while an upright one keeps the exact side the
        // sensor reported, reverse portrait included.
        activity.requestedOrientation = if (!activity.isPortrait()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.rotation.screenOrientation
        }
        // True here restores the system bars (see setFullscreen).
        activity.setFullscreen(true)

        activity.viewBinding.imageView.visibility = View.VISIBLE
    }

    override fun onYouTubePlayerEnterFullScreen() {
        activity.requestedOrientation = if (activity.isPortrait()) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity.rotation.screenOrientation
        }
        activity.setFullscreen(false)

        activity.viewBinding.imageView.visibility = View.GONE
    }
}
