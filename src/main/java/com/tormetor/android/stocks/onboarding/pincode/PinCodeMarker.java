/*
 * Declares no members; a type implementing it gains only the interface type itself.
 */
package com.tormetor.android.stocks.onboarding.pincode;

public interface PinCodeMarker {
}
