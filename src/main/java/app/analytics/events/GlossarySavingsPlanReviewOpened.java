/*
 * Analytics event "glossary_savings_plan_review_opened", built with null parameters.
 */
package app.analytics.events;

public final class GlossarySavingsPlanReviewOpened extends AnalyticsEvent {
    public GlossarySavingsPlanReviewOpened() {
        super("glossary_savings_plan_review_opened", null);
    }
}
