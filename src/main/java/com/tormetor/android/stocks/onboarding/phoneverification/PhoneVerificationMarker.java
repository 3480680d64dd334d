/*
 * An empty interface: it declares no methods, so implementing it only tags a type.
 */
package com.tormetor.android.stocks.onboarding.phoneverification;

public interface PhoneVerificationMarker {

}
