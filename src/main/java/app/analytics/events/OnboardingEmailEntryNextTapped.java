/*
 * Analytics event "onboarding_email_entry_next_tapped", built without parameters.
 */
package app.analytics.events;

public final class OnboardingEmailEntryNextTapped extends AnalyticsEvent {
    public OnboardingEmailEntryNextTapped() {
        super("onboarding_email_entry_next_tapped", null);
    }
}
