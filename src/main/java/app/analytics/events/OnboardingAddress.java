/*
 * Analytics event "onboarding_address", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingAddress extends AnalyticsEvent {
    public OnboardingAddress() {
        super("onboarding_address", null);
    }
}
