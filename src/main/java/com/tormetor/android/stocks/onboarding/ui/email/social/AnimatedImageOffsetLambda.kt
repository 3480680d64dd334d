/*
 * Builds the Dp animation spec for a Boolean transition: each segment gets a 250 ms tween with the
 * captured easing. It is the Dp counterpart of the Float spec beside it.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class AnimatedImageOffsetLambda(
    private val keyboardEasing: Easing,
) : Lambda<FiniteAnimationSpec<Dp>>(3),
    Function3<Transition.Segment<Boolean>, Composer?, Int, FiniteAnimationSpec<Dp>> {
    /**
     * The direction of the segment does not change the result.
     */
    override fun invoke(
        p1: Transition.Segment<Boolean>,
        p2: Composer?,
        p3: Int,
    ): FiniteAnimationSpec<Dp> = tween(250, easing = keyboardEasing)
}
