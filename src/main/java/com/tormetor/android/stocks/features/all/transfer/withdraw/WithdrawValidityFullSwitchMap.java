/*
 * Maps each WithdrawValidity ordinal to a case number, with VALID mapped to 1, EMPTY to 2 and
 * INVALID to 3, in a table sized by the enum's constant count.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

public abstract class WithdrawValidityFullSwitchMap {
	public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$transfer$withdraw$WithdrawInputState$WithdrawValidity;

	static {
		int[] mapping = new int[WithdrawInputState$WithdrawValidity.values().length];
		// A constant that fails to link leaves its slot at 0 instead of aborting class setup.
		try {
			mapping[WithdrawInputState$WithdrawValidity.VALID.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[WithdrawInputState$WithdrawValidity.EMPTY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[WithdrawInputState$WithdrawValidity.INVALID.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tormetor$android$stocks$features$all$transfer$withdraw$WithdrawInputState$WithdrawValidity = mapping;
	}
}
