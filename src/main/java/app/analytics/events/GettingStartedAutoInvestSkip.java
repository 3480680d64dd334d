/*
 * Analytics event getting_started_guide_auto_invest_skip, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GettingStartedAutoInvestSkip extends AnalyticsEvent {
    
    public GettingStartedAutoInvestSkip() {
        super("getting_started_guide_auto_invest_skip", null);
    }
}
