/*
 * Draws one lazy-list entry as an unselected Chip labelled items[index]. An index outside the list
 * throws IndexOutOfBoundsException.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
@Composable
internal fun LazyItemScope.ChipItemContent(items: List<String>, index: Int) {
    Chip(selected = false, name = items[index], onClick = ChipItemOnClick)
}
