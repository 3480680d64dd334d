package com.tormetor.android.stocks.features.all.whatsnew

import whatsnew.WhatsNewItem

/***
 * Click handler for the item shown in [WhatsNewSectionContent]; it does nothing.
 */
internal object WhatsNewSectionItemClick : (WhatsNewItem) -> Unit {
    /**
     * Implementing the function type lets this object be passed directly as onClick.
     */
    override fun invoke(item: WhatsNewItem) {
    }
}
