/*
 * A marker interface: it declares no members for implementers to provide.
 */
package com.tormetor.android.stocks.onboarding;

public interface OnboardingContext {
}
