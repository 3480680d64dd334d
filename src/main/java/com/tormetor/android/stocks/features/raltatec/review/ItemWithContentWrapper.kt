/*
 * A private pass-through to the slot-based Item overload; modifier defaults to Modifier and end
 * defaults to an empty slot.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ItemWithContentWrapper(
    text: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    end: @Composable () -> Unit = { },
) {
    Item(text, modifier, end)
}
