/*
 * Adapts a per-item content-type function to the index-based form lazy lists take, by passing
 * items[n] to it.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import whatsnew.WhatsNewItem

class WhatsNewSectionItemContentType(
    private val contentType: Function1<WhatsNewItem, Any?>,
    private val items: List<WhatsNewItem>
) : Function1<Int, Any?> {
    override operator fun invoke(n: Int): Any? =
        contentType(items[n])
}
