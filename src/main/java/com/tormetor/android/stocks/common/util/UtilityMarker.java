/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.tormetor.android.stocks.common.util;

public interface UtilityMarker {
}
