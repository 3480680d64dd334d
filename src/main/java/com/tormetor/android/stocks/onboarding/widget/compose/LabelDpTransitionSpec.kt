/*
 * Supplies a spring spec for animating Dp label values for every segment. The 0.1 dp visibility
 * threshold lets the spring settle once it is within that distance of its target.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object LabelDpTransitionSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Dp> =
        spring(visibilityThreshold = Dp(0.1f))
}
