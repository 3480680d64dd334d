/*
 * Binds one WhatsNewItem to a click callback, so calling it with no arguments reports that item.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import whatsnew.WhatsNewItem

internal class WhatsNewListItemClick(
    private val onClick: Function1<WhatsNewItem, Unit>,
    private val whatsNewItem: WhatsNewItem
) : Function0<Unit> {
    override fun invoke() {
        onClick(whatsNewItem)
    }
}
