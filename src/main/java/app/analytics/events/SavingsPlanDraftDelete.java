/*
 * Analytics event savings_plan_draft_delete with no parameters, offered as a shared INSTANCE
 * besides the public constructor.
 */
package app.analytics.events;

public final class SavingsPlanDraftDelete extends AnalyticsEvent {
    public static final SavingsPlanDraftDelete INSTANCE = new SavingsPlanDraftDelete();
    
    public SavingsPlanDraftDelete() {
        super("savings_plan_draft_delete", null);
    }
}
