/*
 * Suspending function object that animates the given Animatable to the fixed target rot and
 * ignores its scope argument.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class PortfolioCollapsedTitleRotation(
    private val rotation: Animatable<Float, AnimationVector1D>, private val rot: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the animation ends, so a caller waits here.
        rotation.animateTo(
            rot,
        )
    }
}
