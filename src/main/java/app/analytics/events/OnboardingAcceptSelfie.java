/*
 * The choice of constructor decides which event is sent. With an asset id, it sends
 * "price_alert_triggered_notification_open" with an "asset_id" entry. Without one, it sends
 * "onboarding_accept_selfie" with no parameters.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;

import kotlin.Pair;

public final class OnboardingAcceptSelfie extends AnalyticsEvent {
    public OnboardingAcceptSelfie(String assetId) {
        super("price_alert_triggered_notification_open", ComposeUtils.toBundle(new Pair<>("asset_id", assetId)));
    }

    public OnboardingAcceptSelfie() {
        super("onboarding_accept_selfie", null);
    }
}
