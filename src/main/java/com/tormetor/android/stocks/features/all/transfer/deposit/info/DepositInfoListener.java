/*
 * Listener interface for deposit info that declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info;

public interface DepositInfoListener {
}
