/*
 * Analytics event "glossary_order_review_opened", built with null parameters.
 */
package app.analytics.events;

public final class GlossaryOrderReviewOpened extends AnalyticsEvent {
    public GlossaryOrderReviewOpened() {
        super("glossary_order_review_opened", null);
    }
}
