/*
 * Abstract base with no members, extended by RecurringDepositToggle.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring;

public abstract class RecurringDepositEvent {
}
