/*
 * Analytics event "glossary_product_page_opened", always sent without parameters.
 */
package app.analytics.events;

public final class GlossaryProductPageOpened extends AnalyticsEvent {
    public GlossaryProductPageOpened() {
        super("glossary_product_page_opened", null);
    }
}
