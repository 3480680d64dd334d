/*
 * Shared input state marked valid. Its mask 1022 nulls every optional argument, so only the flag
 * differs from WithdrawInputIdleState.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

public final class WithdrawInputValidState extends WithdrawInputState {
	public static final WithdrawInputValidState INSTANCE = new WithdrawInputValidState();

	public WithdrawInputValidState() {
		super(true, null, null, null, null, null, null, 1022);
	}
}
