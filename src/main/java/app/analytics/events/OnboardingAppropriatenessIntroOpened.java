/*
 * Analytics event onboarding_appropriateness_intro_opened, sent with a null parameter bundle and
 * no fields.
 */
package app.analytics.events;

public final class OnboardingAppropriatenessIntroOpened extends AnalyticsEvent {
    
    public OnboardingAppropriatenessIntroOpened() {
        super("onboarding_appropriateness_intro_opened", null);
    }
}
