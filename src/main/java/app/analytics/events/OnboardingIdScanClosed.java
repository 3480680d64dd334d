/*
 * Analytics event onboarding_id_scan_closed, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingIdScanClosed extends AnalyticsEvent {
    
    public OnboardingIdScanClosed() {
        super("onboarding_id_scan_closed", null);
    }
}
