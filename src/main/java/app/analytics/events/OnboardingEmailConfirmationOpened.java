/*
 * Analytics event "onboarding_email_confirmation_opened", built without parameters.
 */
package app.analytics.events;

public final class OnboardingEmailConfirmationOpened extends AnalyticsEvent {
    public OnboardingEmailConfirmationOpened() {
        super("onboarding_email_confirmation_opened", null);
    }
}
