/*
 * A private pass-through to the plain-text Item overload that forwards the text, the modifier and
 * the end slot.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ItemWrapper(
    text: String,
    modifier: Modifier,
    end: @Composable () -> Unit
) {
    Item(text, modifier, end)
}
