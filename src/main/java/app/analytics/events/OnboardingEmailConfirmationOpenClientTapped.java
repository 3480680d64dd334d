/*
 * Analytics event "onboarding_email_confirmation_open_client_tapped", always sent with a null
 * parameter bundle.
 */
package app.analytics.events;

public final class OnboardingEmailConfirmationOpenClientTapped extends AnalyticsEvent {
    public OnboardingEmailConfirmationOpenClientTapped() {
        super("onboarding_email_confirmation_open_client_tapped", null);
    }
}
