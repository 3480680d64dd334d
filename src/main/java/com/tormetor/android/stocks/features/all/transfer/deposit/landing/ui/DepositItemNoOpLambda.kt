/*
 * Shared click handler for DepositItem that ignores its argument and does nothing.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem

private object DepositItemNoOpLambda : Function1<DepositItem, Unit> {
    override fun invoke(it: DepositItem) {
    }
}
