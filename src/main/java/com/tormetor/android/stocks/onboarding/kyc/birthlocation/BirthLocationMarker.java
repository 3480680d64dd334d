package com.tormetor.android.stocks.onboarding.kyc.birthlocation;

/**
 * Marker interface for the birth location onboarding.
 */
public interface BirthLocationMarker {
}
