/*
 * Analytics event onboarding_close_disclaimer_continue_tapped, sent with a null parameter bundle
 * and no fields.
 */
package app.analytics.events;

public final class OnboardingCloseDisclaimerContinueTapped extends AnalyticsEvent {
    
    public OnboardingCloseDisclaimerContinueTapped() {
        super("onboarding_close_disclaimer_continue_tapped", null);
    }
}
