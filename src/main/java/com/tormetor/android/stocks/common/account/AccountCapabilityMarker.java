/*
 * Declares an interface with no members, so implementing it adds only the type.
 */
package com.tormetor.android.stocks.common.account;

public interface AccountCapabilityMarker {
}
