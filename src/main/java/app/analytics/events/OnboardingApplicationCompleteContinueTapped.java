/*
 * Analytics event onboarding_application_complete_continue_tapped, sent with a null parameter
 * bundle and no fields.
 */
package app.analytics.events;

public final class OnboardingApplicationCompleteContinueTapped extends AnalyticsEvent {
    
    public OnboardingApplicationCompleteContinueTapped() {
        super("onboarding_application_complete_continue_tapped", null);
    }
}
