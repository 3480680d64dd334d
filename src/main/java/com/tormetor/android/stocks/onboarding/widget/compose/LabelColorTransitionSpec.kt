/*
 * Supplies a default spring spec for animating label colours; the segment argument is ignored, so
 * every transition segment gets the same spring.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object LabelColorTransitionSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Color> =
        spring()
}
