/*
 * Analytics event onboarding_nationality, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingNationality extends AnalyticsEvent {
    
    public OnboardingNationality() {
        super("onboarding_nationality", null);
    }
}
