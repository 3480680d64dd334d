/*
 * Analytics event onboarding_tax_number_2, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingTaxNumber2 extends AnalyticsEvent {
    
    public OnboardingTaxNumber2() {
        super("onboarding_tax_number_2", null);
    }
}
