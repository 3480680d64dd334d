/*
 * Holds a text and a modifier and, when invoked in composition, passes both to BadgeText.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BadgeTextContent(private val text: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        BadgeText(text, modifier)
    }
}
