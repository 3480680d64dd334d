package com.tormetor.android.stocks.features.all.news.widget

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.ClickHandler
import app.binding.YouTubePlayerBinding
import insets.SystemBarsController
import kotlinx.coroutines.c0_2
import systemui.setLightStatusBar

class NewsYoutubeActivity : HiltInjectingActivity(27) {
    internal lateinit var viewBinding: YouTubePlayerBinding
    /**
     * Stays PORTRAIT until the orientation listener reports its first reading.
     */
    internal var rotation = Rotation.PORTRAIT

    /**
     * Survives recreation through onSaveInstanceState and onCreate, and starts at 0 when nothing
     * is saved.
     */
    var currentPlaybackTime: Float = 0f

    enum class Rotation(val screenOrientation: Int) {
        PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
        REVERSE_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
        REVERSE_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
    }

    internal fun isPortrait(): Boolean {
        return rotation == Rotation.PORTRAIT || rotation == Rotation.REVERSE_PORTRAIT
    }

    internal fun isFullscreen(): Boolean = viewBinding.youtubePlayerView.b.b


    // true shows the system bars again, false hides them for the fullscreen player
    internal fun setFullscreen(fullscreen: Boolean) {
        val root = viewBinding.root
        if (fullscreen) {
            window.setLightStatusBar(true)
            SystemBarsController(root, window).impl.showSystemBars()
            c0_2.z(this, root, false)
        } else {
            window.setLightStatusBar(false)
            val controller = SystemBarsController(root, window)
            controller.impl.setImmersiveBehavior()
            controller.impl.hide(7)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Missing setting reads as 0. Config changes drive the player only while auto-rotate is
        // off. With it on, the orientation listener does this instead.
        Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0).takeIf { it == 0 }?.let {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT ->  viewBinding.youtubePlayerView.a_3.e.e()
                Configuration.ORIENTATION_LANDSCAPE -> viewBinding.youtubePlayerView.a_3.e.d()
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before anything below, since every later step reads the lateinit
        // viewBinding.
        viewBinding = c0_2.y(this, R.layout.activity_news_youtube, null) as YouTubePlayerBinding
        viewBinding.backButton.setOnClickListener(ClickHandler(this, 3))

        // Start with system bars shown. FullscreenCallback hides them when the player enters
        // fullscreen.
        setFullscreen(true)

        // The player follows the activity lifecycle
        lifecycle.addObserver(viewBinding.youtubePlayerView)

        viewBinding.youtubePlayerView.b.c.add(FullscreenCallback(this))

        viewBinding.youtubePlayerView.a_3.`getYouTubePlayer$core_release`()
            .a(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.a(this, 2))

        // Restore the last saved playback time
        currentPlaybackTime = savedInstanceState?.getFloat(CURRENT_PLAYBACK_TIME_KEY) ?: 0f

        // Orientation listener to enable/disable landscape based on rotation sensor
        NewsYoutubeOrientationListener(this).enable()

        // In fullscreen, back goes to the player call and the activity stays open. It finishes
        // only when not fullscreen.
        onBackPressedDispatcher.addCallback(this) {
            when {
                isFullscreen() -> viewBinding.youtubePlayerView.a_3.e.e()
                else -> finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same key.
        outState.putFloat(CURRENT_PLAYBACK_TIME_KEY, currentPlaybackTime)
    }

    companion object {
        private const val CURRENT_PLAYBACK_TIME_KEY = "CURRENT_PLAYBACK_TIME_KEY"
    }
}
