package com.tormetor.android.stocks.common.domain.model.deposit

/**
 * One row of the deposit landing list: a deposit method, a bank, a promo tile or the reminder.
 */
sealed class DepositItem {
    /** Identifies the row in the list. */
    abstract val id: String
}
