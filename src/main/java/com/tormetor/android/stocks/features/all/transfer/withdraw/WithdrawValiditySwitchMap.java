/*
 * Maps only INVALID to case 1; VALID, EMPTY and any other constant keep 0, so a switch over this
 * table separates INVALID from everything else.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

public abstract class WithdrawValiditySwitchMap {
	public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$transfer$withdraw$WithdrawInputState$WithdrawValidity;

	static {
		int[] mapping = new int[WithdrawInputState$WithdrawValidity.values().length];
		try {
			mapping[WithdrawInputState$WithdrawValidity.INVALID.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tormetor$android$stocks$features$all$transfer$withdraw$WithdrawInputState$WithdrawValidity = mapping;
	}
}
