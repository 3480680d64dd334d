/*
 * Analytics event glossary_full_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GlossaryFullOpened extends AnalyticsEvent {
    
    public GlossaryFullOpened() {
        super("glossary_full_opened", null);
    }
}
