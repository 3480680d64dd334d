/*
 * Screen event "investment_plan_search", always sent without a parameter bundle.
 */
package app.analytics.events;

public final class InvestmentPlanSearchScreen extends ScreenEvent {
    public InvestmentPlanSearchScreen() {
        super("investment_plan_search", null);
    }
}
