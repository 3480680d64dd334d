/*
 * Listener interface for deposit landing that declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

public interface DepositLandingListener {
}
