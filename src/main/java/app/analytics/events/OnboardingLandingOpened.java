/*
 * Analytics event onboarding_landing_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingLandingOpened extends AnalyticsEvent {
    
    public OnboardingLandingOpened() {
        super("onboarding_landing_opened", null);
    }
}
