/*
 * An empty callback: calling it has no effect on any state.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Empty object.
 * */
internal object RecurringDepositScreenNoop2 : () -> Unit {

    override fun invoke() {
    }

}
