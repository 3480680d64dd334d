/*
 * Withdraw state that carries a list of bank accounts, whose items are untyped and nullable.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

data class BankAccountClick(val bankAccounts:List<Any?>): WithdrawState()
