package com.tormetor.android.stocks.features.all.order.input.composables

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import kotlin.math.roundToInt

class MarketToggleBuilder(val context: Context) : (Balloon.Builder) -> Unit {
    override fun invoke(builder: Balloon.Builder) {
        // Both side margins get the side_margin size in pixels.
        val margin = context.resources.getDimensionPixelSize(R.dimen.side_margin)
        builder.setMarginLeft(margin)
        builder.setMarginRight(margin)
        builder.setWidthRatio(0.9f)
        builder.setCornerRadius(context.resources.getDimension(R.dimen.tooltip_corner_radius))
        // Converts 14 dp to pixels with the system display metrics and rounds: the arrow pulls
        // back by as much as it is long; for example, density 2.0 gives -28 and 28.
        builder.setArrowAlignAnchorPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -14f, Resources.getSystem().displayMetrics).roundToInt()
        )
        builder.setArrowSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics).roundToInt()
        )
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setIsVisibleOverlay(true)
        // Colours resolve against the held context's theme.
        builder.setOverlayColor(ThemeAttributeResolver.resolveColor(R.attr.scrimBackground, context.theme))
        builder.setDismissWhenTouchOutside(true)
        builder.setDismissWhenOverlayClicked(true)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
        builder.setArrowOrientation(ArrowOrientation.TOP)
        builder.setBackgroundColor(ThemeAttributeResolver.resolveColor(R.attr.colorSecondary, context.theme))
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setDismissWhenClicked(true)
    }
}
