/*
 * Releases the constructor's player when playback completes, whatever player the callback itself
 * receives.
 */
package com.tormetor.android.stocks.onboarding.stepcompletion

import android.media.MediaPlayer

class ReleaseOnCompletionListener(private val mediaPlayer: MediaPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        mediaPlayer.release()
    }
}
