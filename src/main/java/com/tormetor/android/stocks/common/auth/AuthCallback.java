/*
 * Declares a marker interface with no methods, so it adds no behaviour.
 */
package com.tormetor.android.stocks.common.auth;

public interface AuthCallback {
}
