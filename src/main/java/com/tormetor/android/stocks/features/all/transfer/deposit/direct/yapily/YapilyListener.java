/*
 * Listener interface for the Yapily flow; it declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily;

public interface YapilyListener {
}
