/*
 * Callback interface for direct deposit that declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct;

public interface DirectDepositCallbacks {
}
