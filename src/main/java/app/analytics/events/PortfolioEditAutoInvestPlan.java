/*
 * Analytics event "portfolio_edit_auto_invest_plan", built without any parameters.
 */
package app.analytics.events;

public final class PortfolioEditAutoInvestPlan extends AnalyticsEvent {
    public PortfolioEditAutoInvestPlan() {
        super("portfolio_edit_auto_invest_plan", null);
    }
}
