/*
 * Analytics event "onboarding_commercial_estate_info_other_tapped", built without any parameters.
 */
package app.analytics.events;

public final class OnboardingCommercialEstateInfoOtherTapped extends AnalyticsEvent {
    public OnboardingCommercialEstateInfoOtherTapped() {
        super("onboarding_commercial_estate_info_other_tapped", null);
    }
}
