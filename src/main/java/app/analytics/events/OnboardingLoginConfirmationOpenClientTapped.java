/*
 * Analytics event onboarding_login_confirmation_open_client_tapped with no parameters; INSTANCE is
 * a shared copy, though the public constructor still allows others.
 */
package app.analytics.events;

public final class OnboardingLoginConfirmationOpenClientTapped extends AnalyticsEvent {
    public static final OnboardingLoginConfirmationOpenClientTapped INSTANCE = new OnboardingLoginConfirmationOpenClientTapped();
    
    public OnboardingLoginConfirmationOpenClientTapped() {
        super("onboarding_login_confirmation_open_client_tapped", null);
    }
}
