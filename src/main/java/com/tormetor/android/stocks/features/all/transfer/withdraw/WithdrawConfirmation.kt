/*
 * Withdraw state that holds a WithdrawListener under the property name args.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

data class WithdrawConfirmation(val args:WithdrawListener): WithdrawState()
