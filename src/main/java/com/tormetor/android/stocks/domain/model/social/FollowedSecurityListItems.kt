/*
 * Holds followed security items split into an etf list and a separate eqty list.
 */
package com.tormetor.android.stocks.domain.model.social

data class FollowedSecurityListItems(
    val etf: List<FollowedSecurityListItem>,
    val eqty: List<FollowedSecurityListItem>
)
