/*
 * A private pass-through to ItemValue that forwards the text and modifier unchanged.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ItemValueWrapper(
    text: String,
    modifier: Modifier
) {
    ItemValue(text, modifier)
}
