/*
 * Two shared event instances with no state; equals is not overridden, so they are told apart only
 * by identity.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring;

public final class RecurringDepositToggle extends RecurringDepositEvent {
	public static final RecurringDepositToggle Primary = new RecurringDepositToggle();
	public static final RecurringDepositToggle Secondary = new RecurringDepositToggle();
}
