/*
 * Flattens FollowedSecurities back into one list with ETF entries first, or wraps each entry as a
 * list item that carries the same agreement flag.
 */
@file:JvmName("FollowedSecuritiesKt")

package com.tormetor.android.stocks.domain.model.social

fun FollowedSecurities.all(): List<FollowedSecurity> = etf + eqty

fun FollowedSecurities.toFollowedListItems(
    userAcceptedAgreements: Boolean
) = FollowedSecurityListItems(
    etf.map { FollowedSecurityListItem(it, userAcceptedAgreements) },
    eqty.map { FollowedSecurityListItem(it, userAcceptedAgreements) }
)
