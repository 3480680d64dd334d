/*
 * Analytics event "referral_settings_list_tap", always built without parameters.
 */
package app.analytics.events;

public final class ReferralSettingsListTap extends AnalyticsEvent {
    public ReferralSettingsListTap() {
        super("referral_settings_list_tap", null);
    }
}
