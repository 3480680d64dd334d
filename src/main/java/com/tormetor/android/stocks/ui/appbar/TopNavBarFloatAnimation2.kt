/*
 * Supplies a spring spec with default parameters for Float values animated over a HeaderState
 * transition. Its code matches TopNavBarFloatAnimation1, including the group key, and every
 * segment gets the same spec.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

object TopNavBarFloatAnimation2 : Function3<Transition.Segment<HeaderState>, Composer, Int, SpringSpec<Float>> {
    override operator fun invoke(
        `$this$animateFloat`: Transition.Segment<HeaderState>,
        `$composer`: Composer,
        `$changed`: Int
    ): SpringSpec<Float> {
        `$composer`.startReplaceableGroup(-522164544)
        val spec: SpringSpec<Float> = spring()
        `$composer`.endReplaceableGroup()
        return spec
    }
}
