/*
 * Marker interface for connect listeners; it declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.connect;

public interface ConnectListener {
}
