/*
 * Draws the what's-new section as a lazy list item, passing the WhatsNew data, item-click callback
 * and scroll callback to WhatsNewSection.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import whatsnew.WhatsNew
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewSection

class LoggedInWhatsNewItem(
    private val whatsNew: WhatsNew,
    private val onWhatsNewClick: (whatsnew.WhatsNewItem) -> Unit,
    private val onScrollEvent: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() = WhatsNewSection(whatsNew, onWhatsNewClick, onScrollEvent)
}
