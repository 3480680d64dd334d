package com.tormetor.android.stocks.onboarding;

/** Entry point of the activity component for the screen injected under this marker. */
public interface OnboardingInformationMarker {
}
