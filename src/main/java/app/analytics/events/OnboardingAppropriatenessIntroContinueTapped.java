/*
 * Analytics event onboarding_appropriateness_intro_continue_tapped, sent with a null parameter
 * bundle and no fields.
 */
package app.analytics.events;

public final class OnboardingAppropriatenessIntroContinueTapped extends AnalyticsEvent {
    
    public OnboardingAppropriatenessIntroContinueTapped() {
        super("onboarding_appropriateness_intro_continue_tapped", null);
    }
}
