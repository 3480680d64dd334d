/*
 * Supplies the spring spec for Dp values animated over a HeaderState transition. The segment is
 * not consulted, so every state change gets the same spec.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

object TopNavBarDpAnimation : Function3<Transition.Segment<HeaderState>, Composer, Int, SpringSpec<Dp>> {
    override operator fun invoke(
        `$this$animateDp`: Transition.Segment<HeaderState>,
        `$composer`: Composer,
        `$changed`: Int
    ): SpringSpec<Dp> {
        `$composer`.startReplaceableGroup(-575880366)
        // The visibility threshold is 0.1 dp, so the animation counts as finished once it is
        // within 0.1 dp of its target.
        val spec: SpringSpec<Dp> = spring(visibilityThreshold = Dp(0.1f))
        `$composer`.endReplaceableGroup()
        return spec
    }
}
