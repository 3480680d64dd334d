/*
 * Empty interface for the withdraw loading feature; it declares no members.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw.loading;

public interface WithdrawLoadingContract {
}
