/*
 * Analytics event glossary_first_investment_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GlossaryFirstInvestmentOpened extends AnalyticsEvent {
    
    public GlossaryFirstInvestmentOpened() {
        super("glossary_first_investment_opened", null);
    }
}
