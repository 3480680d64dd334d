/*
 * Analytics event savings_plan_draft_create_plan with no parameters, offered as a shared INSTANCE
 * besides the public constructor.
 */
package app.analytics.events;

public final class SavingsPlanDraftCreatePlan extends AnalyticsEvent {
    public static final SavingsPlanDraftCreatePlan INSTANCE = new SavingsPlanDraftCreatePlan();
    
    public SavingsPlanDraftCreatePlan() {
        super("savings_plan_draft_create_plan", null);
    }
}
