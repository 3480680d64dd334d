/*
 * Analytics event onboarding_id_scan_fail, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingIdScanFail extends AnalyticsEvent {
    
    public OnboardingIdScanFail() {
        super("onboarding_id_scan_fail", null);
    }
}
