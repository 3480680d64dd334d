/*
 * Analytics event glossary_account_overview_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GlossaryAccountOverviewOpened extends AnalyticsEvent {
    
    public GlossaryAccountOverviewOpened() {
        super("glossary_account_overview_opened", null);
    }
}
