/*
 * Memberless abstract base that step states like OnboardingStepLoading extend.
 */
package com.tormetor.android.stocks.onboarding.step;

public abstract class OnboardingStepState {
}
