/*
 * A callback with an empty body; invoking it does nothing.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Empty object.
 * */
internal object RecurringDepositScreenNoop3 : () -> Unit {

    override fun invoke() {
    }

}
