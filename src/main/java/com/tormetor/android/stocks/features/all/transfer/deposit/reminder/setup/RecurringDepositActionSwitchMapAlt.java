/*
 * Holds the same ordinal-to-case table as RecurringDepositActionSwitchMap, built the same way but
 * kept in a separate array owned by this class.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup;

import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.model.RecurringDepositAction;

public abstract class RecurringDepositActionSwitchMapAlt {
	public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$transfer$deposit$reminder$setup$model$RecurringDepositAction;

	static {
		// The table is sized by the enum's constant count, so any constant besides CREATE, EDIT
		// and DELETE keeps the default 0 and matches no numbered case.
		int[] mapping = new int[RecurringDepositAction.values().length];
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
