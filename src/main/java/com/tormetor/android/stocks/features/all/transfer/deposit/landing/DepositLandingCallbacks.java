/*
 * Callback interface for the deposit landing screen that declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

public interface DepositLandingCallbacks {
}
