/*
 * Analytics event "onboarding_close_disclaimer_opened", built without parameters.
 */
package app.analytics.events;

public final class OnboardingCloseDisclaimerOpened extends AnalyticsEvent {
    public OnboardingCloseDisclaimerOpened() {
        super("onboarding_close_disclaimer_opened", null);
    }
}
