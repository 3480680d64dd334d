package com.tormetor.android.stocks.ui.localisation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Gives localised text from a Context, or as a text style during composition.
 */
interface LocalisedStringProvider {
    fun getLocalisedString(context: Context): Any

    @Composable
    fun getLocalisedText(): TextStyle
}
