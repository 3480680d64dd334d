/*
 * Maps a list index to a key by applying key to the item at that index; indexes outside items
 * throw.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

private class ItemKeyAt(
    private val key: (FollowedSecurityItem) -> Any,
    private val items: List<FollowedSecurityItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
