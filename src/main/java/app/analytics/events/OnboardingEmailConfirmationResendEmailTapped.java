/*
 * Analytics event "onboarding_email_confirmation_resend_email_tapped", always sent with a null
 * parameter bundle.
 */
package app.analytics.events;

public final class OnboardingEmailConfirmationResendEmailTapped extends AnalyticsEvent {
    public OnboardingEmailConfirmationResendEmailTapped() {
        super("onboarding_email_confirmation_resend_email_tapped", null);
    }
}
