/*
 * Empty final class with no members, state or behaviour.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding;

public final class OnboardingMarker {
}
