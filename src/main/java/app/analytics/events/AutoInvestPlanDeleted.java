/*
 * Analytics event "auto_invest_plan_deleted", always sent without parameters.
 */
package app.analytics.events;

public final class AutoInvestPlanDeleted extends AnalyticsEvent {
    public AutoInvestPlanDeleted() {
        super("auto_invest_plan_deleted", null);
    }
}
