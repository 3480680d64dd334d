/*
 * Declares no members; it is a type with no methods.
 */
package com.tormetor.android.stocks.features.all.alert.detail;

public interface AlertDetailListener {
}
