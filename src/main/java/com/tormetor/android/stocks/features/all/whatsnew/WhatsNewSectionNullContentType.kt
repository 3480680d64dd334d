/*
 * A content-type function that returns null for every item, shared through the single instance
 * held in unit.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import whatsnew.WhatsNewItem

class WhatsNewSectionNullContentType : Function1<WhatsNewItem, Nothing?> {
    override operator fun invoke(whatsNewItem: WhatsNewItem): Nothing? = null

    companion object {
        val unit = WhatsNewSectionNullContentType()
    }
}
