/*
 * Declares no methods; implementing it adds no obligations.
 */
package com.tormetor.android.stocks.onboarding.ui.main;

public interface OnboardingMainCallbacks {
}
