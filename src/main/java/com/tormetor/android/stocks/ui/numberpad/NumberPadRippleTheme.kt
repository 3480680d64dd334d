package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ripple.p_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.tormetor.android.stocks.ui.theme.Purple

/**
 * [RippleTheme] used for the material surfaces when a [NumberPadKey] is clicked.
 */
internal object NumberPadRippleTheme : RippleTheme {
    /**
     * The ripple color is always Purple at 20% alpha, whatever the theme.
     */
    @Composable
    override fun defaultColor(): Color =
        Purple.copy(alpha = 0.2f)

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        with(MaterialTheme.colors.c()) {
            when {
                // Light themes pick the ripple alpha by the luminance of the color.
                MaterialTheme.colors.isLight -> {
                    // Luminance runs from 0 to 1, so above 0.5 means a bright color.
                    if (luminance() > 0.5) p_2.b else p_2.c
                }
                else -> p_2.d
            }
        }
}
