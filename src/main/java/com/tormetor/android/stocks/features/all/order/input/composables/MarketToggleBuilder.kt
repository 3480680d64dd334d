package com.tormetor.android.stocks.features.all.order.input.composables

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.f_2
import kotlin.math.roundToInt

class MarketToggleBuilder(val context: Context) : (f_2) -> Unit {
    override fun invoke(builder: f_2) {
        // Both g and f receive the side_margin size in pixels, taken from the builder's own
        // context.
        builder.g = builder.context.resources.getDimensionPixelSize(R.dimen.side_margin)
        builder.f = builder.context.resources.getDimensionPixelSize(R.dimen.side_margin)
        builder.d = 0.9f
        builder.t = SafeParcelUtils.getDimension(R.dimen.tooltip_corner_radius, builder.context)
        // Converts 14 dp to pixels with the system display metrics and rounds, so h is always the
        // negative of q; for example, density 2.0 gives h = -28 and q = 28.
        builder.h =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -14f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        builder.q =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                14f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        builder.k = Int.MIN_VALUE
        builder.a()
        builder.G = true
        // Colours resolve against the held context's theme, while the dimensions above use
        // builder.context.
        builder.H = ThemeAttributeResolver.resolveColor(R.attr.scrimBackground, context.theme)
        builder.O = true
        builder.N = true
        builder.m = ArrowPositionRules.ALIGN_ANCHOR
        builder.n = ArrowOrientationRules.ALIGN_FIXED
        builder.o = ArrowOrientation.TOP
        builder.s = ThemeAttributeResolver.resolveColor(R.attr.colorSecondary, context.theme)
        builder.T = BalloonAnimation.FADE
        builder.d0 = true
    }
}
