package com.tormetor.android.stocks.onboarding.pending;

/**
 * Marker interface for the pending onboarding.
 */
public interface PendingMarker {
}
