package com.tormetor.android.stocks.onboarding.checkpoint;

/** Entry point of the activity component for the screen injected under this marker. */
public interface OnboardingCheckpointMarker {
}
