/*
 * Supplies a spring spec for animating Int label values, settling once within 1 of the target; the
 * segment argument is unused.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

object LabelIntTransitionSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Int> =
        spring(visibilityThreshold = 1)
}
