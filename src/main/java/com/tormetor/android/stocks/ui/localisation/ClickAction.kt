package com.tormetor.android.stocks.ui.localisation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.tormetor.android.stocks.features.all.crypto.proptest.LinkClickableSpan

/**
 * Localisation action type that can hold a click action as parameter
 */
internal data class ClickAction(val action: ContextLocaliser?) : LocalisedStringProvider {
    /**
     * Passes this instance, and with it the nullable action, to the span together with the
     * context.
     */
    override fun getLocalisedString(context: Context): Any = LinkClickableSpan(1, this, context)
    @Composable
    override fun getLocalisedText(): TextStyle = TextStyle()
}
