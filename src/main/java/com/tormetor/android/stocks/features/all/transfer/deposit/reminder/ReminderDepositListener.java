/*
 * Has no members and adds no methods to whatever implements it.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder;

public interface ReminderDepositListener {
}
