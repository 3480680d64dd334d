/*
 * Analytics event "onboarding_email_entry", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingEmailEntry extends AnalyticsEvent {
    public OnboardingEmailEntry() {
        super("onboarding_email_entry", null);
    }
}
