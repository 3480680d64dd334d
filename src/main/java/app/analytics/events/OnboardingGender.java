/*
 * Analytics event "onboarding_gender", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingGender extends AnalyticsEvent {
    public OnboardingGender() {
        super("onboarding_gender", null);
    }
}
