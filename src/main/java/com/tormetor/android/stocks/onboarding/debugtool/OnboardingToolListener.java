/*
 * Declares an empty interface that requires nothing of implementers.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

public interface OnboardingToolListener {
}
