/*
 * Analytics event onboarding_application_complete, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingApplicationComplete extends AnalyticsEvent {
    
    public OnboardingApplicationComplete() {
        super("onboarding_application_complete", null);
    }
}
