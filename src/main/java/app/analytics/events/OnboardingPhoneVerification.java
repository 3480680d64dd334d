/*
 * Analytics event onboarding_phone_verification, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingPhoneVerification extends AnalyticsEvent {
    
    public OnboardingPhoneVerification() {
        super("onboarding_phone_verification", null);
    }
}
