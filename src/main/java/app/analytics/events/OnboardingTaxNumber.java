/*
 * Analytics event onboarding_tax_number, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingTaxNumber extends AnalyticsEvent {
    
    public OnboardingTaxNumber() {
        super("onboarding_tax_number", null);
    }
}
