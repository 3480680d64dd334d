/*
 * Turns raw sensor angles into a coarse rotation stored on the activity. When auto-rotate is on,
 * it also switches the player into or out of fullscreen as the device crosses between upright and
 * sideways.
 */
package com.tormetor.android.stocks.features.all.news.widget

import android.provider.Settings
import android.view.OrientationEventListener
import com.tormetor.android.stocks.features.all.news.widget.NewsYoutubeActivity.Rotation

class NewsYoutubeOrientationListener(private val activity: NewsYoutubeActivity): OrientationEventListener(activity) {
    /**
     * Starts true to match the activity's initial PORTRAIT rotation.
     */
    var wasPortrait = true
    override fun onOrientationChanged(rotationDegrees: Int) {
        activity.rotation = when {
            // For example, 10 or 350 gives PORTRAIT, 90 gives REVERSE_LANDSCAPE, 180 gives
            // REVERSE_PORTRAIT and 270 gives LANDSCAPE, and the unknown value -1 (device lying
            // flat) also counts as PORTRAIT.
            rotationDegrees !in (60..300) -> Rotation.PORTRAIT
            rotationDegrees in 60..119 -> Rotation.REVERSE_LANDSCAPE
            rotationDegrees in 120..240 -> Rotation.REVERSE_PORTRAIT
            else -> Rotation.LANDSCAPE
        }
        // Only a crossing between upright and sideways acts here, so a turn from 90 to 270 changes
        // nothing.
        if (wasPortrait != activity.isPortrait()) {
            wasPortrait = activity.isPortrait()
            // With auto rotation on, leave fullscreen in portrait and enter it in landscape
            val disabledAutorotate = Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0
            if (!disabledAutorotate) {
                when {
                    wasPortrait && activity.isFullscreen() -> activity.viewBinding.playerView.exitFullScreen()
                    !wasPortrait && !activity.isFullscreen() -> activity.viewBinding.playerView.enterFullScreen()
                    else -> activity.requestedOrientation = activity.rotation.screenOrientation
                }
            }
        }
    }
}
