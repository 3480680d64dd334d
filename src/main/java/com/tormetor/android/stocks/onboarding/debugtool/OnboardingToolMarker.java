package com.tormetor.android.stocks.onboarding.debugtool;

/** Entry point of the activity component for the screen injected under this marker. */
public interface OnboardingToolMarker {
}
