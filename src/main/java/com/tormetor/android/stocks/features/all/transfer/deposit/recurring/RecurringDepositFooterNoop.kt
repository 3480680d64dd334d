/*
 * Takes no arguments and does nothing; invoking it changes nothing.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Empty object.
 * */
internal object RecurringDepositFooterNoop : () -> Unit {
    override fun invoke() {
    }
}
