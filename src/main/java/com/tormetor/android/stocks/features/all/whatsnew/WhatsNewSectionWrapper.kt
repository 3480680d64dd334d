/*
 * Stores a section, its click callback and a scroll-event callback, and on invocation hands all
 * three to the WhatsNewSection composable.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.runtime.Composable
import whatsnew.WhatsNew
import whatsnew.WhatsNewItem

class WhatsNewSectionWrapper(
    private val section: WhatsNew,
    private val onClick: Function1<WhatsNewItem, Unit>,
    private val onScrollEvent: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        WhatsNewSection(section, onClick, onScrollEvent)
    }
}
