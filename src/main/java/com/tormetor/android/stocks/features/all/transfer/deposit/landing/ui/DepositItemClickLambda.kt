/*
 * Binds one DepositItem to a click handler as a no-argument function that calls the handler with
 * that item.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem

private class DepositItemClickLambda(
    private val onDepositItemClick: (DepositItem) -> Unit,
    private val depositItem: DepositItem,
) : Function0<Unit> {
    override fun invoke() = onDepositItemClick(depositItem)
}
