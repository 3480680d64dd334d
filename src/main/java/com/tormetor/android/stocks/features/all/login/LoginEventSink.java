/*
 * Declares an empty interface with no methods, so implementers owe nothing.
 */
package com.tormetor.android.stocks.features.all.login;

public interface LoginEventSink {
}
