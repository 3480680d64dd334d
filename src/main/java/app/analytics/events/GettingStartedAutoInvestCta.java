/*
 * Analytics event getting_started_guide_auto_invest_cta, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GettingStartedAutoInvestCta extends AnalyticsEvent {
    
    public GettingStartedAutoInvestCta() {
        super("getting_started_guide_auto_invest_cta", null);
    }
}
