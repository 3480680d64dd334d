/*
 * Stands in for unrecognised tags, so that they leave text unstyled in both rendering paths.
 */
package com.tormetor.android.stocks.ui.localisation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * A [LocalisedStringProvider] impl for unknown tags
 */
internal data class Invalid(val invalidTag: String) : LocalisedStringProvider {
    /**
     * A bare Any is not a span, so it styles nothing.
     */
    override fun getLocalisedString(context: Context): Any = Any()
    @Composable
    override fun getLocalisedText(): TextStyle = TextStyle()
}
