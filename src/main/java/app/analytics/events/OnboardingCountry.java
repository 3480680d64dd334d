/*
 * Analytics event "onboarding_country", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingCountry extends AnalyticsEvent {
    public OnboardingCountry() {
        super("onboarding_country", null);
    }
}
