/*
 * Plays a YouTube video whose id comes from the launching intent and ties the player's full-screen
 * mode to device rotation. An OrientationEventListener turns sensor angles into
 * currentOrientation. When auto-rotate is on and the device crosses between a portrait and a
 * landscape pose, it enters or exits full screen. When auto-rotate is off, onConfigurationChanged
 * does this from the new configuration instead. The full-screen callbacks lock
 * requestedOrientation and hide or show the system bars and toolbar. The playback second is
 * tracked from player callbacks and kept in saved state, so a recreated activity resumes from it
 * once the player is ready.
 */
package com.tormetor.android.stocks.app.news.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import bh.getStringOrLog
import bh.hideSystemBars
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import bh.showSystemBars
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import sh.NewsYoutubeBinding
import sp.e_2
import tp.a_2
import tp.c_2
import vp.f_2

/**
 * YoutubeActivity that plays video from given Youtube key or id.
 */
class NewsYoutubeActivity : StocksActivity() {

    //region View params
    private lateinit var viewBinding: NewsYoutubeBinding
    /**
     * Updated on every player second tick, saved in onSaveInstanceState, restored in onCreate, and
     * used as the start position when the player becomes ready.
     */
    private var currentPlaybackTime: Float = 0f
    /**
     * The last pose seen by the sensor listener. It stays PORTRAIT until the first callback
     * arrives.
     */
    private var currentOrientation = ScreenOrientation.PORTRAIT
    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Each entry carries the ActivityInfo constant, so it can be assigned straight to
     * requestedOrientation.
     */
    private enum class ScreenOrientation(val screenOrientation: Int) {
        PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
        REVERSE_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
        REVERSE_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
    }
    //endregion

    //region Activity overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_news_youtube)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.apply {
            o(true)
        }

        // The activity starts outside full screen, so the bars are shown.
        setSystemBarsVisibility(true)
        initYoutubePlayerView()

        // A first launch has no saved state, so playback starts at 0.
        currentPlaybackTime = savedInstanceState?.getFloat(CURRENT_PLAYBACK_TIME_KEY) ?: 0f

        orientationEventListener = object : OrientationEventListener(this@NewsYoutubeActivity) {
            var isPortrait = true

            override fun onOrientationChanged(orientation: Int) {
                // The angle bands overlap at 120, and the when checks reverse portrait first, so
                // 120 gives REVERSE_PORTRAIT. For example, 90 gives REVERSE_LANDSCAPE, 270 gives
                // LANDSCAPE, and 10, 330 or the unknown value -1 give PORTRAIT.
                val isReverseLandscape = orientation in 60..120
                val isReversePortrait = orientation in 120..240
                val isLandscape = orientation in 240..300

                currentOrientation = when {
                    isReversePortrait -> ScreenOrientation.REVERSE_PORTRAIT
                    isReverseLandscape -> ScreenOrientation.REVERSE_LANDSCAPE
                    isLandscape -> ScreenOrientation.LANDSCAPE
                    else -> ScreenOrientation.PORTRAIT
                }

                val rotationPortrait = isCurrentRotationPortrait()
                // The listener acts only when the pose changes family. PORTRAIT to
                // REVERSE_PORTRAIT keeps isPortrait true and returns here. isPortrait starts true
                // to match the initial PORTRAIT.
                if (isPortrait == rotationPortrait) return

                isPortrait = rotationPortrait
                // With auto-rotate off, toggling is left to onConfigurationChanged.
                if (isAutoRotationOff().not()) {
                    when {
                        isPortrait && isFullScreen() -> viewBinding.playerView.exitFullScreen()
                        isPortrait.not() && isFullScreen().not() -> viewBinding.playerView.enterFullScreen()
                        // in case when we have auto rotation on, we should change screen rotation
                        // when full screen is still visible
                        else -> requestedOrientation = currentOrientation.screenOrientation
                    }
                }
            }
        }.apply { enable() }
    }

    /**
     * Back leaves full screen first and only finishes the activity when the player is not full
     * screen.
     */
    override fun onBackPressed() {
        if (isFullScreen()) {
            viewBinding.playerView.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putFloat(CURRENT_PLAYBACK_TIME_KEY, currentPlaybackTime)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only portrait and landscape configurations change the player; any other orientation
        // value is ignored.
        if (isAutoRotationOff()) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    viewBinding.playerView.exitFullScreen()
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    viewBinding.playerView.enterFullScreen()
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the sensor callbacks, which touch viewBinding and requestedOrientation, before the
        // activity goes away.
        orientationEventListener?.disable()
        super.onDestroy()
    }
    //endregion

    //region Private methods
    private fun initYoutubePlayerView() {
        lifecycle.a(viewBinding.playerView)
        viewBinding.playerView.apply {
            // Here `this` is the player view from apply.
            addFullScreenListener(this)
            addYouTubePlayerListener(object : a_2() {
                override fun onCurrentSecond(youTubePlayer: e_2, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)

                    currentPlaybackTime = second
                }

                override fun onReady(youTubePlayer: e_2) {
                    // Starts the video from the intent's id at the tracked second, so a restored
                    // activity resumes where it was.
                    f_2.loadOrCueVideo(
                        youTubePlayer,
                        lifecycle,
                        intent.getStringOrLog(VIDEO_ID_KEY),
                        currentPlaybackTime
                    )
                }
            })
        }
    }

    private fun addFullScreenListener(youTubePlayerView: YouTubePlayerView) {
        youTubePlayerView.addFullScreenListener(object : c_2 {
            override fun onYouTubePlayerEnterFullScreen() {
                // If the device is held upright, landscape is forced. Otherwise the sensed
                // landscape variant is kept, so a device in REVERSE_LANDSCAPE stays reversed.
                requestedOrientation =
                    if (isCurrentRotationPortrait()) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else currentOrientation.screenOrientation
                setSystemBarsVisibility(false)
                viewBinding.toolbar.apply {
                    visibility = View.GONE
                }
            }

            @SuppressLint("SourceLockedOrientationActivity")
            override fun onYouTubePlayerExitFullScreen() {
                // This mirrors entering full screen: a sideways device is forced to portrait,
                // while an upright one keeps its sensed portrait or reverse portrait.
                requestedOrientation =
                    if (isCurrentRotationPortrait().not()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else currentOrientation.screenOrientation
                setSystemBarsVisibility(true)
                viewBinding.toolbar.apply {
                    visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setSystemBarsVisibility(visible: Boolean) {
        viewBinding.root.apply {
            if (visible) {
                showSystemBars(this@NewsYoutubeActivity, this)
                setSystemBarsStyle(this@NewsYoutubeActivity, this, false)
            } else {
                hideSystemBars(this@NewsYoutubeActivity, this)
            }
        }
    }

    /**
     * Reverse portrait counts as portrait here, so both full-screen callbacks treat it as upright.
     */
    private fun isCurrentRotationPortrait() = currentOrientation == ScreenOrientation.PORTRAIT ||
            currentOrientation == ScreenOrientation.REVERSE_PORTRAIT

    /**
     * A missing setting falls back to 0, so it counts as auto-rotate off.
     */
    private fun isAutoRotationOff() = Settings.System.getInt(
        contentResolver,
        Settings.System.ACCELEROMETER_ROTATION, 0
    ) == 0

    private fun isFullScreen() = viewBinding.playerView.isFullScreen()
    //endregion

    companion object {
        //region Constants
        private const val VIDEO_ID_KEY = "VIDEO_ID_KEY"
        private const val CURRENT_PLAYBACK_TIME_KEY = "CURRENT_PLAYBACK_TIME_KEY"
        //endregion

        fun newIntent(context: Context, videoId: String): Intent {
            // The id is stored under the same key that onReady reads to load the video.
            return Intent(context, NewsYoutubeActivity::class.java).apply {
                putExtra(VIDEO_ID_KEY, videoId)
            }
        }
    }

}
