package com.tormetor.android.stocks.onboarding.phonenumber;

/**
 * Marker interface for the phone number onboarding.
 */
public interface PhoneNumberMarker {
}
