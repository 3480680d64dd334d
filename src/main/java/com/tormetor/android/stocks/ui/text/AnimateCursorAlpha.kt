/*
 * Animates the receiver's alpha toward 0 forever, using the blink keyframes in
 * CursorAnimationSpecBlock, so this suspend call only ends when cancelled.
 */
package com.tormetor.android.stocks.ui.text

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes

internal suspend fun Animatable<Float, AnimationVector1D>.animateCursorAlpha() {
    animateTo(
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes(CursorAnimationSpecBlock)
        )
    )
}
