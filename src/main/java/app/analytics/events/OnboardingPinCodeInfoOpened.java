/*
 * Analytics event "onboarding_pin_code_info_opened", sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingPinCodeInfoOpened extends AnalyticsEvent {
    public OnboardingPinCodeInfoOpened() {
        super("onboarding_pin_code_info_opened", null);
    }
}
