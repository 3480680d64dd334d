/*
 * Stores a modifier, an item and a click callback, and on invocation passes them unchanged to the
 * WhatsNewListItem composable.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import whatsnew.WhatsNewItem

internal class WhatsNewListItemWrapper(
    private val modifier: Modifier,
    private val whatsNewItem: WhatsNewItem,
    private val onClick: Function1<WhatsNewItem, Unit>
) {
    @Composable
    operator fun invoke() {
        WhatsNewListItem(modifier, whatsNewItem, onClick)
    }
}
