/*
 * Base type for connect states; it declares no members itself.
 */
package com.tormetor.android.stocks.features.all.transfer.connect;

public abstract class ConnectState {
}
