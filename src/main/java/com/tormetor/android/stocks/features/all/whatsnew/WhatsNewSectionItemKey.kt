/*
 * Adapts a per-item key function to an index-based one by applying it to items[n].
 */
package com.tormetor.android.stocks.features.all.whatsnew

import whatsnew.WhatsNewItem

class WhatsNewSectionItemKey(
    private val key: Function1<in WhatsNewItem, Any?>,
    private val items: List<WhatsNewItem>
) : Function1<Int, Any?> {
    override operator fun invoke(n: Int): Any? =
        key(items[n])
}
