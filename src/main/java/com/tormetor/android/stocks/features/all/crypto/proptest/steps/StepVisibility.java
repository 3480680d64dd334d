package com.tormetor.android.stocks.features.all.crypto.proptest.steps;

/**
 * Marker type with no methods that groups step visibility values.
 */
public interface StepVisibility {
}
