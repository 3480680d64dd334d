/*
 * Withdraw state that carries the PerformWithdrawArgs for a withdrawal.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

data class PerformWithdraw(val args:PerformWithdrawArgs): WithdrawState()
