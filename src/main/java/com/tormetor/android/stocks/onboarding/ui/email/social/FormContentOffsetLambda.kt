/*
 * Builds a Float animation spec for a Boolean transition, returning a 250 ms tween with the
 * captured easing for every segment.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class FormContentOffsetLambda(
    private val keyboardEasing: Easing,
) : Lambda<FiniteAnimationSpec<Float>>(3),
    Function3<Transition.Segment<Boolean>, Composer?, Int, FiniteAnimationSpec<Float>> {
    /**
     * Same duration and easing source as the image Float spec; change both together to keep the
     * motions aligned.
     */
    override fun invoke(
        p1: Transition.Segment<Boolean>,
        p2: Composer?,
        p3: Int,
    ): FiniteAnimationSpec<Float> = tween(250, easing = keyboardEasing)
}
