/*
 * Analytics event glossary_financial_calendar_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GlossarySelraLixOpened extends AnalyticsEvent {
    
    public GlossarySelraLixOpened() {
        super("glossary_financial_calendar_opened", null);
    }
}
