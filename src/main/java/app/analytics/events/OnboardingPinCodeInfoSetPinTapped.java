/*
 * Analytics event onboarding_pin_code_info_set_pin_tapped, sent with a null parameter bundle and
 * no fields.
 */
package app.analytics.events;

public final class OnboardingPinCodeInfoSetPinTapped extends AnalyticsEvent {
    
    public OnboardingPinCodeInfoSetPinTapped() {
        super("onboarding_pin_code_info_set_pin_tapped", null);
    }
}
