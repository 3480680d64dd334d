/*
 * Analytics event glossary_block_tapped, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GlossaryBlockTapped extends AnalyticsEvent {
    
    public GlossaryBlockTapped() {
        super("glossary_block_tapped", null);
    }
}
