/*
 * Analytics event onboarding_appropriateness_intro_closed, sent with a null parameter bundle and
 * no fields.
 */
package app.analytics.events;

public final class OnboardingAppropriatenessIntroClosed extends AnalyticsEvent {
    
    public OnboardingAppropriatenessIntroClosed() {
        super("onboarding_appropriateness_intro_closed", null);
    }
}
