/*
 * Analytics event onboarding_login_confirmation_opened with no parameters, offered as a shared
 * INSTANCE besides the public constructor.
 */
package app.analytics.events;

public final class OnboardingLoginConfirmationOpened extends AnalyticsEvent {
    public static final OnboardingLoginConfirmationOpened INSTANCE = new OnboardingLoginConfirmationOpened();
    
    public OnboardingLoginConfirmationOpened() {
        super("onboarding_login_confirmation_opened", null);
    }
}
