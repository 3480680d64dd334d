package com.tormetor.android.stocks.onboarding.liveselfie;

/**
 * Marker interface for the live selfie onboarding.
 */
public interface LiveSelfieMarker {
}
