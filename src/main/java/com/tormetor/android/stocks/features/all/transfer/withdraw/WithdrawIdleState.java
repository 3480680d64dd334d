/*
 * One shared instance of a withdraw state that carries no data.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

public final class WithdrawIdleState extends WithdrawState {
	public static final WithdrawIdleState INSTANCE = new WithdrawIdleState();
}
