/*
 * Declares a listener type without methods; implementing it adds no obligations.
 */
package com.tormetor.android.stocks.onboarding.stepcompletion;

public interface OnboardingStepCompletionListener {
}
