/*
 * Turns a row index into a list key by passing items[index] to key, so each row's key follows its
 * item rather than its position.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem

private class DepositItemsKeyLambda(
    private val key: (DepositListItem) -> Any,
    private val items: List<DepositListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
