/*
 * Analytics event "onboarding_commercial_estate_info_closed", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingCommercialEstateInfoClosed extends AnalyticsEvent {
    public OnboardingCommercialEstateInfoClosed() {
        super("onboarding_commercial_estate_info_closed", null);
    }
}
