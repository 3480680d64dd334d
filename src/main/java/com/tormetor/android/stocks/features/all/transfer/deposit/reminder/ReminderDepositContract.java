/*
 * Declares no members, so it adds no methods to any implementer.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder;

public interface ReminderDepositContract {
}
