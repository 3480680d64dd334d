/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.tormetor.android.stocks.features.all.alert.list;

public interface AlertListCallbacks {}
