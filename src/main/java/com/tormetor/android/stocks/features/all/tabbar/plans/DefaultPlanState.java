/*
 * Exposes one shared instance of a stateless PlanState subtype.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

public final class DefaultPlanState extends PlanState {
    public static final DefaultPlanState instance = new DefaultPlanState();
}
