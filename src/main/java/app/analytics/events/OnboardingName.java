/*
 * Analytics event onboarding_name, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingName extends AnalyticsEvent {
    
    public OnboardingName() {
        super("onboarding_name", null);
    }
}
