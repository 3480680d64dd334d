/*
 * Forwards IME animation progress into a coroutine producer as the keyboard moves. On every
 * progress frame it looks for a running animation whose type mask includes the IME type and sends
 * its interpolated fraction. The insets are passed back unchanged. DISPATCH_MODE_STOP keeps
 * descendant views from receiving these callbacks.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.ProducerScope

// Sends the progress of a running IME animation to the channel.
class InsetAnimationProgressCallback(
    val progressChannel: ProducerScope<Float>,
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        val currentAnimation = runningAnimations.firstOrNull {
            it.typeMask and WindowInsetsCompat.Type.ime() != 0
        }
        if (currentAnimation != null) {
            // trySend never suspends, so a value is dropped if the channel is full or closed.
            progressChannel.trySend(currentAnimation.interpolatedFraction)
        }
        return insets
    }
}
