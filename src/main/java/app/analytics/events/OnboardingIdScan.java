/*
 * Analytics event "onboarding_id_scan", always built without parameters.
 */
package app.analytics.events;

public final class OnboardingIdScan extends AnalyticsEvent {
    public OnboardingIdScan() {
        super("onboarding_id_scan", null);
    }
}
