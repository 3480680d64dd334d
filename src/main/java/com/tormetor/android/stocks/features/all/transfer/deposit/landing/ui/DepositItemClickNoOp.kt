/*
 * Supplies a deposit-item click handler that accepts any DepositListItem and does nothing with it.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem

@Suppress("EmptyFunctionBlock")
private object DepositItemClickNoOp : (DepositListItem) -> Unit {
    override fun invoke(p1: DepositListItem) {}
}
