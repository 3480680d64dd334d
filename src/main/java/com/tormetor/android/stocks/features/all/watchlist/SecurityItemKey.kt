/*
 * Key function returning each FollowedSecurityItem's id, so keys stay unique only while ids in a
 * list are.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

private object SecurityItemKey : (FollowedSecurityItem) -> Any {
    override fun invoke(item: FollowedSecurityItem): Any {
        return item.id
    }
}
