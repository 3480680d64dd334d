/*
 * Plays one YouTube video named by the launching intent and switches the player between an inline
 * view with system bars and a fullscreen landscape view without them. Player events, the rotation
 * sensor listener and configuration changes all lead to the same enter and exit calls, and the
 * rotation the sensor listener writes decides which orientation is locked. The playback second is
 * tracked on every player tick, saved with the instance state and used as the start point once the
 * player is ready.
 */
package com.tormetor.android.stocks.features.all.news.widget

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import app.binding.YouTubePlayerBinding
import android.content.Context
import android.content.Intent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

class NewsYoutubeActivity : HiltInjectingActivity(27) {
    internal lateinit var viewBinding: YouTubePlayerBinding
    /**
     * Last rotation reported by the orientation listener, which stays PORTRAIT until the sensor
     * first reports.
     */
    internal var rotation = Rotation.PORTRAIT
    private var orientationListener: NewsYoutubeOrientationListener? = null

    /**
     * The second the player last reported, which is saved in the instance state and read when the
     * player becomes ready.
     */
    var currentPlaybackTime: Float = 0f

    /**
     * Maps each rotation derived from the sensor to the orientation constant requested when
     * fullscreen changes.
     */
    enum class Rotation(val screenOrientation: Int) {
        PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
        REVERSE_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
        REVERSE_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
    }

    internal fun isPortrait(): Boolean {
        return rotation == Rotation.PORTRAIT || rotation == Rotation.REVERSE_PORTRAIT
    }

    internal fun isFullscreen(): Boolean = viewBinding.playerView.isFullScreen()


    // true shows the system bars again, false hides them for the fullscreen player
    internal fun setFullscreen(fullscreen: Boolean) {
        val root = viewBinding.root
        val controller = WindowCompat.getInsetsController(window, root)
        if (fullscreen) {
            controller.isAppearanceLightStatusBars = true
            controller.show(WindowInsetsCompat.Type.systemBars())
            setSystemBarsStyle(this, root, false)
        } else {
            controller.isAppearanceLightStatusBars = false
            // Hidden bars can be pulled back briefly by a swipe without leaving fullscreen.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Acts only when the system auto-rotate setting is off, and an unset setting counts as
        // off. With auto-rotate on, the orientation listener drives fullscreen instead, so only
        // one of the two paths acts.
        Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0).takeIf { it == 0 }?.let {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT ->  viewBinding.playerView.exitFullScreen()
                Configuration.ORIENTATION_LANDSCAPE -> viewBinding.playerView.enterFullScreen()
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView<YouTubePlayerBinding>(this, R.layout.activity_news_youtube)
        // The image acts as a close button and is hidden while fullscreen.
        viewBinding.imageView.setOnClickListener { finish() }

        // Starts with the system bars shown, which is the inline layout.
        setFullscreen(true)

        // The player follows the activity lifecycle
        lifecycle.addObserver(viewBinding.playerView)

        // The callback locks the orientation and toggles the bars whenever the player enters or
        // leaves fullscreen, whatever triggered it.
        viewBinding.playerView.addFullScreenListener(FullscreenCallback(this))

        // The video of the intent, from where it was when the activity was last recreated; the
        // time follows the player.
        viewBinding.playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Reads currentPlaybackTime only when the player reports ready, so it starts from
                // the restored second, or from 0 on a fresh launch.
                youTubePlayer.loadOrCueVideo(lifecycle, intent.getStringExtra(VIDEO_ID_KEY).orEmpty(), currentPlaybackTime)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                currentPlaybackTime = second
            }
        })

        // Restore the last saved playback time
        currentPlaybackTime = savedInstanceState?.getFloat(CURRENT_PLAYBACK_TIME_KEY) ?: 0f

        // Orientation listener to enable/disable landscape based on rotation sensor
        orientationListener = NewsYoutubeOrientationListener(this).apply { enable() }

        // Back leaves fullscreen first and closes the activity only from the inline view.
        onBackPressedDispatcher.addCallback(this) {
            when {
                isFullscreen() -> viewBinding.playerView.exitFullScreen()
                else -> finish()
            }
        }
    }

    override fun onDestroy() {
        // Stops sensor callbacks so they no longer touch this activity's views after it is
        // destroyed.
        orientationListener?.disable()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(CURRENT_PLAYBACK_TIME_KEY, currentPlaybackTime)
    }

    companion object {
        private const val CURRENT_PLAYBACK_TIME_KEY = "CURRENT_PLAYBACK_TIME_KEY"
        private const val VIDEO_ID_KEY = "VIDEO_ID_KEY"

        /** Plays the YouTube video [videoId] full width, turning to fullscreen in landscape. */
        fun getIntent(context: Context, videoId: String): Intent =
            Intent(context, NewsYoutubeActivity::class.java).putExtra(VIDEO_ID_KEY, videoId)
    }
}
