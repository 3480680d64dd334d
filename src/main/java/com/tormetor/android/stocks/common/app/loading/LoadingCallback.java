/*
 * Declares a marker interface with no methods, adding no behaviour of its own.
 */
package com.tormetor.android.stocks.common.app.loading;

public interface LoadingCallback {
}
