package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleDefaults
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.tormetor.android.stocks.ui.theme.Purple

/**
 * Ripple used for the material surfaces when a [NumberPadKey] is clicked.
 */
internal object NumberPadRippleTheme {
    /**
     * The ripple color is always Purple at 20% alpha, whatever the theme.
     */
    @Composable
    fun defaultColor(): Color =
        Purple.copy(alpha = 0.2f)

    @Composable
    fun rippleAlpha(): RippleAlpha =
        // Light themes pick the ripple alpha by the luminance of onBackground (above 0.5 a bright
        // color), as Material's default ripple does.
        RippleDefaults.rippleAlpha(MaterialTheme.colors.onBackground, MaterialTheme.colors.isLight)
}
