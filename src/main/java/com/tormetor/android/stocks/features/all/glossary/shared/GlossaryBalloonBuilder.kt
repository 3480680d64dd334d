/*
 * Configures a balloon builder for the glossary tooltip. The class is itself a function over the
 * builder, so an instance can be passed wherever a builder-configuring lambda is expected. Colours
 * come from theme attributes of the given context, the corner radius from a dimension resource,
 * and the arrow offsets from fixed dp values. The only callback wired in reports false to
 * onBalloonShown, and nothing here reports true.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import aj.OverlayShape

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.product.usstocks.DimensionResolver
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.f_2
import com.skydoves.balloon.p_2

internal class GlossaryBalloonBuilder(
    private val context: Context,
    private val onBalloonShown: (shown: Boolean) -> Unit,
) : (f_2) -> Unit {
    override fun invoke(builder: f_2) {
        with(builder) {
            t = DimensionResolver.resolveDimension(R.dimen.tooltip_corner_radius, a_3)

            E = 0f
            k = Int.MIN_VALUE
            a()

            G = true
            // Both this value and the next read the same scrim attribute from the context theme,
            // so they always match.
            I = ThemeAttributeResolver.resolveColor(R.attr.scrimBackground, context.theme)
            H = ThemeAttributeResolver.resolveColor(R.attr.scrimBackground, context.theme)

            O = true
            N = true

            m = ArrowPositionRules.ALIGN_BALLOON
            n = ArrowOrientationRules.ALIGN_FIXED
            s = ThemeAttributeResolver.resolveColor(R.attr.colorSecondary, context.theme)
            T = BalloonAnimation.FADE

            o = ArrowOrientation.BOTTOM

            // Arrow offsets, converted from dp to pixels.
            q = kotlin.coroutines.f_2.A(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics)
            )
            // This conversion uses the system display metrics rather than the context's. At
            // density 2.0, -14 dp becomes -28 px, which mirrors the 28 px of the previous value.
            h = kotlin.coroutines.f_2.A(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -14f, Resources.getSystem().displayMetrics)
            )

            d0 = true
            J = OverlayShape()

            // Reports the balloon as no longer shown.
            L = p_2 { onBalloonShown(false) }
        }
    }
}
