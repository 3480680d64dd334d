/*
 * Has no members, so implementing it adds nothing to a class.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success;

public interface ReminderSuccessListener {
}
