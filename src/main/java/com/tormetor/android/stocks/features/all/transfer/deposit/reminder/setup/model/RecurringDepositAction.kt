/*
 * Names the kind of change made to a recurring deposit reminder.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.model

enum class RecurringDepositAction {
    CREATE,

    EDIT,

    DELETE,
}
