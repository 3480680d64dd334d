/*
 * The no-argument form logs deposit_amount without parameters; the String form logs
 * create_savings_plan_tap with that string under the key list.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;
import kotlin.Pair;

public final class DepositAmountOrCreateSavingsPlanTap extends AnalyticsEvent {
    
    public DepositAmountOrCreateSavingsPlanTap() {
        super("deposit_amount", null);
    }
    
    public DepositAmountOrCreateSavingsPlanTap(String list) {
        super("create_savings_plan_tap", ComposeUtils.bundleOf(new Pair<>("list", list)));
    }
}
