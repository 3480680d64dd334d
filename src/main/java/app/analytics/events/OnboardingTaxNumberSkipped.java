/*
 * Analytics event onboarding_tax_number_skipped, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingTaxNumberSkipped extends AnalyticsEvent {
    
    public OnboardingTaxNumberSkipped() {
        super("onboarding_tax_number_skipped", null);
    }
}
