/*
 * Wraps a call to AnimatedImage in a two-argument composable function object, so the captured
 * Boolean transition and easing can be passed wherever composable content is expected.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class AnimatedImageLambda1(
    private val keyboardTransition: Transition<Boolean>,
    private val keyboardEasing: Easing,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        AnimatedImage(keyboardTransition, keyboardEasing)
    }
}
