/*
 * Turns an item-to-content-type function into an index-based one by reading items at that index,
 * which throws if out of range.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

private class ItemContentTypeAt(
    private val contentType: (FollowedSecurityItem) -> Any?,
    private val items: List<FollowedSecurityItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
