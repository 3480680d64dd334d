/*
 * Analytics event "onboarding_close_disclaimer_leave_tapped", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingCloseDisclaimerLeaveTapped extends AnalyticsEvent {
    public OnboardingCloseDisclaimerLeaveTapped() {
        super("onboarding_close_disclaimer_leave_tapped", null);
    }
}
