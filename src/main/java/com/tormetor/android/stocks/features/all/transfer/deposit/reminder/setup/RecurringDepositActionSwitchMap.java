/*
 * Builds a lookup table from RecurringDepositAction ordinals to fixed case numbers, with CREATE
 * mapped to 1, EDIT to 2 and DELETE to 3, so a switch can branch on plain ints.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup;

import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.model.RecurringDepositAction;

public abstract class RecurringDepositActionSwitchMap {
	public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$transfer$deposit$reminder$setup$model$RecurringDepositAction;

	static {
		int[] mapping = new int[RecurringDepositAction.values().length];
		// Each entry sits in its own try, so a constant that can't be linked at run time leaves
		// only its own slot at 0 while the others still fill in.
		try {
			mapping[RecurringDepositAction.CREATE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[RecurringDepositAction.EDIT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[RecurringDepositAction.DELETE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tormetor$android$stocks$features$all$transfer$deposit$reminder$setup$model$RecurringDepositAction = mapping;
	}
}
