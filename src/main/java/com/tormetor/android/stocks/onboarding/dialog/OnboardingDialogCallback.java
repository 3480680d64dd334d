/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.tormetor.android.stocks.onboarding.dialog;

public interface OnboardingDialogCallback {
}
