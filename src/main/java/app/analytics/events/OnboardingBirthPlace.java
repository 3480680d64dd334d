/*
 * Analytics event onboarding_birth_place, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingBirthPlace extends AnalyticsEvent {
    
    public OnboardingBirthPlace() {
        super("onboarding_birth_place", null);
    }
}
