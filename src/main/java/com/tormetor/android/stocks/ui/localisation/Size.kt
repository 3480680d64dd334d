/*
 * Maps a size tag to a font size for two renderers: a pixel-size span for Android spanned text and
 * an sp TextStyle for Compose. Both use the same tag names.
 */
package com.tormetor.android.stocks.ui.localisation

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R

internal data class Size(val sizeTag: String) : LocalisedStringProvider {

    /**
     * Dimension resources resolve to pixels for the current density, and any unrecognised tag
     * falls back to the tiny size.
     */
    override fun getLocalisedString(context: Context): Any = AbsoluteSizeSpan(
        context.resources.getDimensionPixelSize(
            when (sizeTag) {
                "large" -> R.dimen.font_size_large
                "micro" -> R.dimen.font_size_micro
                "big" -> R.dimen.font_size_big
                "larger" -> R.dimen.font_size_super
                "small" -> R.dimen.font_size_small
                "regular" -> R.dimen.font_size_regular
                else -> R.dimen.font_size_tiny
            }
        )
    )

    /**
     * Example: "big" gives 34.sp, while an unrecognised tag gives 14.sp.
     */
    @Composable
    override fun getLocalisedText() =
        TextStyle(
            fontSize = when (sizeTag) {
                "large" -> 20
                "micro" -> 12
                "big" -> 34
                "larger" -> 24
                "small" -> 16
                "regular" -> 18
                else -> 14
            }.sp
        )
}
