/*
 * Screen event "investment_plan_setup", built with null parameters.
 */
package app.analytics.events;

public final class InvestmentPlanSetupScreen extends ScreenEvent {
    public InvestmentPlanSetupScreen() {
        super("investment_plan_setup", null);
    }
}
