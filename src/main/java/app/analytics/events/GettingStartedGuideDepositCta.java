/*
 * Analytics event "getting_started_guide_deposit_cta", always sent without parameters.
 */
package app.analytics.events;

public final class GettingStartedGuideDepositCta extends AnalyticsEvent {
    public GettingStartedGuideDepositCta() {
        super("getting_started_guide_deposit_cta", null);
    }
}
