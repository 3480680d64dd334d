/*
 * Has no members, so it adds no methods to an implementing class.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

public interface WithdrawContract {
}
