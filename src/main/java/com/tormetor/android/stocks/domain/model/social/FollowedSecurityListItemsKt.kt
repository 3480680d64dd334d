/*
 * Builds one new list from both groups, etf items first and eqty items after them.
 */
package com.tormetor.android.stocks.domain.model.social

fun FollowedSecurityListItems.all(): List<FollowedSecurityListItem> {
    return etf + eqty
}
