/*
 * Analytics event "onboarding_commercial_estate_info_continue_tapped", always built without a
 * parameter bundle.
 */
package app.analytics.events;

public final class OnboardingCommercialEstateInfoContinueTapped extends AnalyticsEvent {
    public OnboardingCommercialEstateInfoContinueTapped() {
        super("onboarding_commercial_estate_info_continue_tapped", null);
    }
}
