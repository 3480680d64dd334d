/*
 * Shared input state marked not valid, with every optional field null.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

public final class WithdrawInputIdleState extends WithdrawInputState {
	public static final WithdrawInputIdleState INSTANCE = new WithdrawInputIdleState();

	public WithdrawInputIdleState() {
		// The mask 1022 equals 2+4+8+16+32+64+128+256+512, so each nullable argument falls back to
		// null.
		super(false, null, null, null, null, null, null, 1022);
	}
}
