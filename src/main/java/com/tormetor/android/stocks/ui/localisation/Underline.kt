/*
 * Underlines text in both rendering paths, as a span for Android text and as a decoration for
 * Compose.
 */
package com.tormetor.android.stocks.ui.localisation

import android.content.Context
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

internal object Underline : LocalisedStringProvider {

    /**
     * Returns a new span on each call rather than a shared one.
     */
    override fun getLocalisedString(context: Context): Any = UnderlineSpan()

    @Composable
    override fun getLocalisedText(): TextStyle = TextStyle(textDecoration = TextDecoration.Underline)
}
