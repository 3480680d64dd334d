/*
 * Analytics event "referral_mgm_deeplink", always built without parameters.
 */
package app.analytics.events;

public final class ReferralMgmDeeplink extends AnalyticsEvent {
    public ReferralMgmDeeplink() {
        super("referral_mgm_deeplink", null);
    }
}
