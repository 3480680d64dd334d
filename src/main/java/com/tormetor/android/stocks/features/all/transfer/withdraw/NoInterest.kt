/*
 * Holds a withdrawal amount as text, as one kind of WithdrawListener.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

data class NoInterest(val amount: String) : WithdrawListener
