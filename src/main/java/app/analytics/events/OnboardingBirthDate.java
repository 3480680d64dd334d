/*
 * Analytics event onboarding_birth_date, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingBirthDate extends AnalyticsEvent {
    
    public OnboardingBirthDate() {
        super("onboarding_birth_date", null);
    }
}
