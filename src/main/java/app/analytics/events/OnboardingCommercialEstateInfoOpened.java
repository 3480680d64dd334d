/*
 * Analytics event "onboarding_commercial_estate_info_opened", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingCommercialEstateInfoOpened extends AnalyticsEvent {
    public OnboardingCommercialEstateInfoOpened() {
        super("onboarding_commercial_estate_info_opened", null);
    }
}
