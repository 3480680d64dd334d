package com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie;

/**
 * The live-selfie screen as its step model and loading callbacks see it: told to move on once the
 * selfie's verdict is in.
 */
public interface LiveSelfieStepMarker {
    void onNextStep();
}
