/*
 * Takes no arguments and does nothing; invoking it changes nothing.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Empty object.
 * */
internal object RecurringDepositScreenNoop1 : () -> Unit {

    override fun invoke() {
    }

}
