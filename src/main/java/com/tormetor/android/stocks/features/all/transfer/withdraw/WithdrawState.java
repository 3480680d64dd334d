/*
 * Abstract base with no members, extended by WithdrawIdleState.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

public abstract class WithdrawState {
}
