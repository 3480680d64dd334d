/*
 * Lists the three validity values a withdraw input can have: valid, invalid and empty.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

enum class WithdrawInputStateWithdrawValidity {
  VALID,
  INVALID,
  EMPTY
}
