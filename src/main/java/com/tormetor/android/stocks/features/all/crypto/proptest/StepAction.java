package com.tormetor.android.stocks.features.all.crypto.proptest;

/**
 * Marker type with no methods, implemented by IntroStepAction.
 */
public interface StepAction {
}
