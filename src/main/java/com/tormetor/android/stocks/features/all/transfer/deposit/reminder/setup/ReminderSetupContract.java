/*
 * Declares no members and adds no methods to its implementers.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup;

public interface ReminderSetupContract {
}
